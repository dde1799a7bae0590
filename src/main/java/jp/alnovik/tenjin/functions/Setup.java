/*
 * Handler that reads the API key from the first argument and stores it on the context. It must run
 * before any other handler, because the SDK is created with whatever key is stored when it is
 * first used. A missing argument stores null.
 */
package jp.alnovik.tenjin.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.tenjin.TenjinContext;
import jp.alnovik.max.utils.FREUtils;
import jp.alnovik.max.utils.Log;

public class Setup implements FREFunction {

	private final String LOG_TAG = "Setup";

	@Override
	public FREObject call(FREContext fc, FREObject[] args) {
		FREObject result = null;
		try {
			int index = 0;
			String apiKey = FREUtils.getString(args, index++);
			final TenjinContext mac = (TenjinContext) fc;
			mac.setup(apiKey);
		} catch (final Exception e) {
			Log.e(LOG_TAG, "Exception throws in call method.");
			Log.e(LOG_TAG, e.getMessage());
		}
		return result;
	}

}
