// Stand-in for the AppLovin MAX SDK, an AAR in front of an ad service: no network and no timers;
// everything happens at once on the calling thread.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

/**
 * Loads an ad at once, for every ad type.
 */
final class AdLoader {
	private static int loads = 0;

	/**
	 * @return the ad, after onAdLoaded; or null, after onAdLoadFailed.
	 */
	static MaxAd load(String adUnitId, MaxAdFormat format, String placement, MaxAdListener listener) {
		final AppLovinSdk sdk = AppLovinSdk.getInstance();
		if (sdk == null || !sdk.isInitialized()) {
			listener.onAdLoadFailed(adUnitId, new MaxError(-1, "The SDK is not initialized.", "Not loaded by the stand-in."));
			return null;
		}
		if (adUnitId == null || adUnitId.isEmpty()) {
			listener.onAdLoadFailed(adUnitId, new MaxError(-2, "The ad unit id is empty.", "Not loaded by the stand-in."));
			return null;
		}
		// Revenue is always 0 here, where SDK ads report their estimated revenue.
		final MaxAd ad = new MaxAd(adUnitId, format, placement, "AppLovin SDK stand-in", "stand-in-" + (++loads), 0);
		listener.onAdLoaded(ad);
		return ad;
	}
}
