// Stand-in for the AppLovin MAX SDK, an AAR in front of an ad service: no network and no timers;
// everything happens at once on the calling thread.
package com.applovin.mediation;

public class MaxError {
	private final int code;
	private final String message;
	private final String adLoadFailureInfo;

	/**
	 * The SDK's MaxError is an interface, without this constructor.
	 */
	public MaxError(int code, String message, String adLoadFailureInfo) {
		this.code = code;
		this.message = message;
		this.adLoadFailureInfo = adLoadFailureInfo;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public String getAdLoadFailureInfo() {
		return adLoadFailureInfo;
	}
}
