// Stand-in for the AppLovin MAX SDK, an AAR in front of an ad service: no network and no timers;
// everything happens at once on the calling thread.
package com.applovin.sdk;

public class AppLovinSdkInitializationConfiguration {
	final String sdkKey;
	final String mediationProvider;

	private AppLovinSdkInitializationConfiguration(Builder builder) {
		this.sdkKey = builder.sdkKey;
		this.mediationProvider = builder.mediationProvider;
	}

	public static Builder builder(String sdkKey) {
		return new Builder(sdkKey);
	}

	public static class Builder {
		private final String sdkKey;
		private String mediationProvider = null;

		private Builder(String sdkKey) {
			this.sdkKey = sdkKey;
		}

		public Builder setMediationProvider(String mediationProvider) {
			this.mediationProvider = mediationProvider;
			return this;
		}

		public AppLovinSdkInitializationConfiguration build() {
			return new AppLovinSdkInitializationConfiguration(this);
		}
	}
}
