// Stand-in for the AppLovin MAX SDK, an AAR in front of an ad service: no network and no timers;
// everything happens at once on the calling thread.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends FullscreenAd {
	private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

	private MaxRewardedAd(String adUnitId) {
		super(adUnitId, MaxAdFormat.REWARDED);
	}

	/**
	 * One rewarded ad per ad unit id.
	 */
	public static MaxRewardedAd getInstance(String adUnitId) {
		return instances.computeIfAbsent(adUnitId, MaxRewardedAd::new);
	}

	public void setListener(MaxRewardedAdListener listener) {
		this.listener = listener;
	}

	/**
	 * Rewards every show, with an empty MaxReward; the SDK rewards only an earned view.
	 */
	@Override
	void onShown(MaxAd ad) {
		((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward());
	}
}
