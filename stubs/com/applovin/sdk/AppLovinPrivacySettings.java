// Stand-in for the AppLovin MAX SDK, an AAR in front of an ad service: no network and no timers;
// everything happens at once on the calling thread.
package com.applovin.sdk;

import android.util.Log;

/**
 * The SDK would send these with its ad requests; the stand-in, which sends none, logs them.
 */
public class AppLovinPrivacySettings {
	public static void setHasUserConsent(boolean hasUserConsent) {
		Log.i(AppLovinSdk.TAG, "Privacy @ HasUserConsent: " + hasUserConsent);
	}

	public static void setDoNotSell(boolean doNotSell) {
		Log.i(AppLovinSdk.TAG, "Privacy @ DoNotSell: " + doNotSell);
	}
}
