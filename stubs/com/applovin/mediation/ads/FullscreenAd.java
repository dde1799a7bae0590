// Stand-in for the AppLovin MAX SDK, an AAR in front of an ad service: no network and no timers;
// everything happens at once on the calling thread.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

/**
 * An interstitial or rewarded ad: shown at once, it is displayed, pays, and is hidden again.
 */
abstract class FullscreenAd {
	private final String adUnitId;
	private final MaxAdFormat format;
	MaxAdListener listener = null;
	private MaxAdRevenueListener revenueListener = null;
	private MaxAd loadedAd = null;

	FullscreenAd(String adUnitId, MaxAdFormat format) {
		this.adUnitId = adUnitId;
		this.format = format;
	}

	public void setRevenueListener(MaxAdRevenueListener revenueListener) {
		this.revenueListener = revenueListener;
	}

	public boolean isReady() {
		return loadedAd != null;
	}

	public void loadAd() {
		loadedAd = AdLoader.load(adUnitId, format, null, listener);
	}

	/**
	 * Ignores the activity and draws nothing; all callbacks run before returning, where the SDK
	 * shows the ad and calls back later.
	 */
	public void showAd(Activity activity) {
		if (loadedAd == null) {
			return;
		}
		final MaxAd ad = loadedAd;
		loadedAd = null;
		listener.onAdDisplayed(ad);
		revenueListener.onAdRevenuePaid(ad);
		onShown(ad);
		listener.onAdHidden(ad);
	}

	/**
	 * Called while the shown ad is on screen.
	 */
	void onShown(MaxAd ad) {
	}

	public void destroy() {
		listener = null;
		revenueListener = null;
		loadedAd = null;
	}
}
