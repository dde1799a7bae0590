// Stand-in for the AppLovin MAX SDK, an AAR in front of an ad service: no network and no timers;
// everything happens at once on the calling thread.
package com.applovin.mediation;

import android.content.Context;
import android.util.DisplayMetrics;

import com.applovin.sdk.AppLovinSdkUtils;

public enum MaxAdFormat {
	BANNER, MREC, INTERSTITIAL, REWARDED;

	public String getLabel() {
		return name();
	}

	/**
	 * In dp: 50 high, or 90 on screens 728 dp wide or more.
	 */
	public AppLovinSdkUtils.Size getAdaptiveSize(Context context) {
		final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		final int widthDp = Math.round(metrics.widthPixels / metrics.density);
		return new AppLovinSdkUtils.Size(widthDp >= 728 ? 90 : 50);
	}
}
