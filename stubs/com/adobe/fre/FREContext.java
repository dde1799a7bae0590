// Stand-in for the Adobe AIR runtime (the host). The runtime owns two things here, and its host
// hands them in with setHost: the app's Activity and ActionScript's side, where status events go.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;
import java.util.function.BiConsumer;

public abstract class FREContext {
	private Activity activity;
	private BiConsumer<String, String> statusEventListener;

	public void setHost(Activity activity, BiConsumer<String, String> statusEventListener) {
		this.activity = activity;
		this.statusEventListener = statusEventListener;
	}

	public Activity getActivity() {
		return activity;
	}

	/**
	 * Calls the listener at once, where AIR delivers the event asynchronously.
	 */
	public void dispatchStatusEventAsync(String code, String level) {
		if (statusEventListener != null) {
			statusEventListener.accept(code, level);
		}
	}

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();
}
