// Stand-in for the AppLovin MAX SDK, an AAR in front of an ad service: no network and no timers;
// everything happens at once on the calling thread.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkUtils {
	public static int dpToPx(Context context, int dp) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	public static class Size {
		private final int height;

		public Size(int height) {
			this.height = height;
		}

		public int getHeight() {
			return height;
		}
	}
}
