// Stand-in for the AppLovin MAX SDK, an AAR in front of an ad service: no network and no timers;
// everything happens at once on the calling thread.
package com.applovin.sdk;

import android.app.ActivityThread;
import android.content.Context;
import android.util.Log;

import java.util.Locale;

public class AppLovinSdk {
	static final String TAG = "AppLovinSdk";
	private static AppLovinSdk instance = null;

	private final Context context;
	private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
	private boolean initialized = false;

	public interface SdkInitializationListener {
		void onSdkInitialized(AppLovinSdkConfiguration configuration);
	}

	private AppLovinSdk(Context context) {
		this.context = context;
	}

	/**
	 * One SDK per application, on the context it was first given.
	 */
	public static AppLovinSdk getInstance(Context context) {
		if (getInstance() == null) {
			instance = new AppLovinSdk(context);
		}
		return instance;
	}

	/**
	 * The SDK of the running application, that the ads run on, or null before getInstance(Context).
	 */
	public static AppLovinSdk getInstance() {
		if (instance != null && instance.context.getApplicationContext() != ActivityThread.currentApplication()) {
			instance = null;
		}
		return instance;
	}

	public Context getContext() {
		return context;
	}

	public boolean isInitialized() {
		return initialized;
	}

	public AppLovinSdkSettings getSettings() {
		return settings;
	}

	public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
		Log.i(TAG, "initialize() @ SdkKey: " + configuration.sdkKey + ", MediationProvider: " + configuration.mediationProvider
				+ ", VerboseLogging: " + settings.verboseLogging);
		final AppLovinTermsAndPrivacyPolicyFlowSettings flow = settings.getTermsAndPrivacyPolicyFlowSettings();
		if (flow.enabled) {
			Log.i(TAG, "Showing the terms and privacy policy flow @ PrivacyPolicy: " + flow.privacyPolicyUri
					+ ", TermsOfService: " + flow.termsOfServiceUri);
		}
		// Finishes before returning, with the country from the default locale, where the SDK
		// contacts its servers and calls back later.
		initialized = true;
		listener.onSdkInitialized(new AppLovinSdkConfiguration(Locale.getDefault().getCountry(), flow.debugUserGeography));
	}

	/**
	 * Only logs, where the SDK opens its debugger screen.
	 */
	public void showMediationDebugger() {
		Log.i(TAG, "Opening the mediation debugger @ CreativeDebuggerEnabled: " + settings.creativeDebuggerEnabled);
	}
}
