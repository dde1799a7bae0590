/*
 * Wraps Context.isReadyRewardedAd() as an FREObject for the caller. ExtensionTest expects true
 * after a load and false again once the ad has been shown. Exceptions yield null after logging.
 */
package jp.alnovik.max.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.max.Context;
import jp.alnovik.max.utils.FREUtils;
import jp.alnovik.max.utils.Log;

public class IsReadyRewardedAd implements FREFunction {

	private final String LOG_TAG = "IsReadyRewardedAd";

	@Override
	public FREObject call(FREContext fc, FREObject[] args) {
		FREObject result = null;
		try {
			final Context mac = (Context) fc;
			result = FREUtils.newObject(mac.isReadyRewardedAd());
		} catch (final Exception e) {
			Log.e(LOG_TAG, "Exception throws in call method.");
			Log.e(LOG_TAG, e.getMessage());
		}
		return result;
	}
}
