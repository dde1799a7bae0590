/*
 * Handler that reads the store type string from the first argument and passes it to
 * setAppStoreType. A missing argument becomes a null string, which makes the context's switch
 * throw; the exception is logged here. The handler returns null in every case.
 */
package jp.alnovik.tenjin.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.tenjin.TenjinContext;
import jp.alnovik.max.utils.FREUtils;
import jp.alnovik.max.utils.Log;

public class SetAppStoreType implements FREFunction {

	private final String LOG_TAG = "SetAppStoreType";

	@Override
	public FREObject call(FREContext fc, FREObject[] args) {
		FREObject result = null;
		try {
			int index = 0;
			String storeType = FREUtils.getString(args, index++);
			final TenjinContext mac = (TenjinContext) fc;
			mac.setAppStoreType(storeType);
		} catch (final Exception e) {
			Log.e(LOG_TAG, "Exception throws in call method.");
			Log.e(LOG_TAG, e.getMessage());
		}
		return result;
	}

}
