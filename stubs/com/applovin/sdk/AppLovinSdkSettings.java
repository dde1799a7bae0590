// Stand-in for the AppLovin MAX SDK, an AAR in front of an ad service: no network and no timers;
// everything happens at once on the calling thread.
package com.applovin.sdk;

public class AppLovinSdkSettings {
	private final AppLovinTermsAndPrivacyPolicyFlowSettings termsAndPrivacyPolicyFlowSettings = new AppLovinTermsAndPrivacyPolicyFlowSettings();
	boolean verboseLogging = false;
	boolean creativeDebuggerEnabled = false;
	private boolean muted = false;

	public AppLovinTermsAndPrivacyPolicyFlowSettings getTermsAndPrivacyPolicyFlowSettings() {
		return termsAndPrivacyPolicyFlowSettings;
	}

	public void setVerboseLogging(boolean verboseLogging) {
		this.verboseLogging = verboseLogging;
	}

	public boolean isMuted() {
		return muted;
	}

	public void setMuted(boolean muted) {
		this.muted = muted;
	}

	public void setCreativeDebuggerEnabled(boolean creativeDebuggerEnabled) {
		this.creativeDebuggerEnabled = creativeDebuggerEnabled;
	}
}
