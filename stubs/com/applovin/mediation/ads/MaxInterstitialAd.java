// Stand-in for the AppLovin MAX SDK, an AAR in front of an ad service: no network and no timers;
// everything happens at once on the calling thread.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends FullscreenAd {
	public MaxInterstitialAd(String adUnitId) {
		super(adUnitId, MaxAdFormat.INTERSTITIAL);
	}

	public void setListener(MaxAdListener listener) {
		this.listener = listener;
	}
}
