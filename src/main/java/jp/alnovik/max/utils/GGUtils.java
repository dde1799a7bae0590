/*
 * A stateless static helper: each call reads the metrics afresh from the Activity's resources.
 */
package jp.alnovik.max.utils;

import android.app.Activity;

public class GGUtils {
	/**
	 * The width of the Activity's display in pixels.
	 */
	public static int getScreenWidth(final Activity activity) {
		return activity.getResources().getDisplayMetrics().widthPixels;
	}
}
