/*
 * Handler that ignores its arguments and tells the TenjinContext it is called with to connect. A
 * failed cast or SDK error is logged rather than thrown, and the handler returns null in every
 * case.
 */
package jp.alnovik.tenjin.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.tenjin.TenjinContext;
import jp.alnovik.max.utils.Log;

public class Connect implements FREFunction {

	private final String LOG_TAG = "Connect";

	@Override
	public FREObject call(FREContext fc, FREObject[] args) {
		FREObject result = null;
		try {
			final TenjinContext mac = (TenjinContext) fc;
			mac.connect();
		} catch (final Exception e) {
			Log.e(LOG_TAG, "Exception throws in call method.");
			Log.e(LOG_TAG, e.getMessage());
		}
		return result;
	}
}
