// Stand-in for the AppLovin MAX SDK, an AAR in front of an ad service: no network and no timers;
// everything happens at once on the calling thread.
package com.applovin.sdk;

import android.net.Uri;

public class AppLovinTermsAndPrivacyPolicyFlowSettings {
	boolean enabled = false;
	Uri privacyPolicyUri = null;
	Uri termsOfServiceUri = null;
	AppLovinSdkConfiguration.ConsentFlowUserGeography debugUserGeography = AppLovinSdkConfiguration.ConsentFlowUserGeography.UNKNOWN;

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setPrivacyPolicyUri(Uri privacyPolicyUri) {
		this.privacyPolicyUri = privacyPolicyUri;
	}

	public void setTermsOfServiceUri(Uri termsOfServiceUri) {
		this.termsOfServiceUri = termsOfServiceUri;
	}

	public void setDebugUserGeography(AppLovinSdkConfiguration.ConsentFlowUserGeography debugUserGeography) {
		this.debugUserGeography = debugUserGeography;
	}
}
