// Stand-in for the AppLovin MAX SDK, an AAR in front of an ad service: no network and no timers;
// everything happens at once on the calling thread.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
	public enum ConsentFlowUserGeography {
		UNKNOWN, GDPR
	}

	private final String countryCode;
	private final ConsentFlowUserGeography consentFlowUserGeography;

	AppLovinSdkConfiguration(String countryCode, ConsentFlowUserGeography consentFlowUserGeography) {
		this.countryCode = countryCode;
		this.consentFlowUserGeography = consentFlowUserGeography;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public ConsentFlowUserGeography getConsentFlowUserGeography() {
		return consentFlowUserGeography;
	}
}
