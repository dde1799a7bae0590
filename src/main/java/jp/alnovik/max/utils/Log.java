/*
 * Every message goes under one global tag. The setTAG call in Extension's constructor changes it
 * for all callers, while anything logged earlier stays under the default.
 */
package jp.alnovik.max.utils;

/**
 * Writes to android.util.Log under the tag that setTAG sets, with the caller's tag at the start of
 * the message. Shared by both extensions.
 */
public class Log {
	private static String TAG = "jp.alnovik";

	public static void setTAG(final String tag) {
		TAG = tag;
	}

	public static void d(final String tag, final String message) {
		// A null message is concatenated as the text null, so logging e.getMessage() never fails
		// here.
		android.util.Log.d(TAG, tag + ": " + message);
	}

	public static void i(final String tag, final String message) {
		android.util.Log.i(TAG, tag + ": " + message);
	}

	public static void w(final String tag, final String message) {
		android.util.Log.w(TAG, tag + ": " + message);
	}

	public static void e(final String tag, final String message) {
		android.util.Log.e(TAG, tag + ": " + message);
	}
}
