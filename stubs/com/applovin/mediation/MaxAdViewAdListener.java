// Stand-in for the AppLovin MAX SDK, an AAR in front of an ad service: no network and no timers;
// everything happens at once on the calling thread.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
	void onAdExpanded(MaxAd ad);

	void onAdCollapsed(MaxAd ad);
}
