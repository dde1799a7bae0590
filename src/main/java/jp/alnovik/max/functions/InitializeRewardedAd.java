/*
 * Sets up the rewarded ad for the ad unit ID in the first argument through
 * Context.initializeRewardedAd. The later load, show and ready functions pass no ID, so they rely
 * on the context state this call leaves.
 */
package jp.alnovik.max.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.max.Context;
import jp.alnovik.max.utils.FREUtils;
import jp.alnovik.max.utils.Log;

public class InitializeRewardedAd implements FREFunction {

	private final String LOG_TAG = "InitializeRewardedAd";

	@Override
	public FREObject call(FREContext fc, FREObject[] args) {
		FREObject result = null;
		try {
			int index = 0;
			String adUnitId = FREUtils.getString(args, index++);
			final Context mac = (Context) fc;
			mac.initializeRewardedAd(adUnitId);
		} catch (final Exception e) {
			Log.e(LOG_TAG, "Exception throws in call method.");
			Log.e(LOG_TAG, e.getMessage());
		}
		return result;
	}
}
