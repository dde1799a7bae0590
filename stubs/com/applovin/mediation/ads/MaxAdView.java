// Stand-in for the AppLovin MAX SDK, an AAR in front of an ad service: no network and no timers;
// everything happens at once on the calling thread.
package com.applovin.mediation.ads;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinSdk;

/**
 * A banner or MRec, on the context that the SDK was given.
 */
public class MaxAdView extends FrameLayout {
	private final String adUnitId;
	private final MaxAdFormat format;
	private String placement = null;
	private MaxAdViewAdListener listener = null;
	private MaxAdRevenueListener revenueListener = null;

	public MaxAdView(String adUnitId) {
		this(adUnitId, MaxAdFormat.BANNER);
	}

	public MaxAdView(String adUnitId, MaxAdFormat format) {
		super(AppLovinSdk.getInstance().getContext());
		this.adUnitId = adUnitId;
		this.format = format;
	}

	public void setPlacement(String placement) {
		this.placement = placement;
	}

	public void setListener(MaxAdViewAdListener listener) {
		this.listener = listener;
	}

	public void setRevenueListener(MaxAdRevenueListener revenueListener) {
		this.revenueListener = revenueListener;
	}

	/**
	 * The stand-in's ads take no extra parameters.
	 */
	public void setExtraParameter(String key, String value) {
	}

	/**
	 * Draws nothing in the view and reports revenue as soon as the ad loads, where the SDK renders
	 * the ad in the view.
	 */
	public void loadAd() {
		final MaxAd ad = AdLoader.load(adUnitId, format, placement, listener);
		if (ad != null) {
			revenueListener.onAdRevenuePaid(ad);
		}
	}

	/**
	 * The stand-in has no timers, so it refreshes nothing.
	 */
	public void startAutoRefresh() {
	}

	public void stopAutoRefresh() {
	}

	public void destroy() {
		listener = null;
		revenueListener = null;
	}
}
