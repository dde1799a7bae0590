// Stand-in for the AppLovin MAX SDK, an AAR in front of an ad service: no network and no timers;
// everything happens at once on the calling thread.
package com.applovin.mediation;

public class MaxAd {
	private final String adUnitId;
	private final MaxAdFormat format;
	private final String placement;
	private final String networkName;
	private final String creativeId;
	private final double revenue;

	/**
	 * The constructor is the stub's own: in the SDK, MaxAd is an interface.
	 */
	public MaxAd(String adUnitId, MaxAdFormat format, String placement, String networkName, String creativeId, double revenue) {
		this.adUnitId = adUnitId;
		this.format = format;
		this.placement = placement;
		this.networkName = networkName;
		this.creativeId = creativeId;
		this.revenue = revenue;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public MaxAdFormat getFormat() {
		return format;
	}

	public String getPlacement() {
		return placement;
	}

	public String getNetworkName() {
		return networkName;
	}

	public String getCreativeId() {
		return creativeId;
	}

	/**
	 * No demand-side platform serves the stand-in's ads.
	 */
	public String getDspName() {
		return null;
	}

	public double getRevenue() {
		return revenue;
	}
}
