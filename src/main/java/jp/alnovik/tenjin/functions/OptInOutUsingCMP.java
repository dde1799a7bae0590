/*
 * Handler that calls optInOutUsingCMP on the TenjinContext it receives and returns the resulting
 * Boolean to the caller as a runtime object. Failures are logged, and the result is then null.
 */
package jp.alnovik.tenjin.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.tenjin.TenjinContext;
import jp.alnovik.max.utils.FREUtils;
import jp.alnovik.max.utils.Log;

public class OptInOutUsingCMP implements FREFunction {

	private final String LOG_TAG = "OptInOutUsingCMP";

	@Override
	public FREObject call(FREContext fc, FREObject[] args) {
		FREObject result = null;
		try {
			final TenjinContext mac = (TenjinContext) fc;
			// The Boolean is unboxed to select the boolean overload of newObject, so a null return
			// throws NullPointerException and the catch leaves result null.
			result = FREUtils.newObject(mac.optInOutUsingCMP());
		} catch (final Exception e) {
			Log.e(LOG_TAG, "Exception throws in call method.");
			Log.e(LOG_TAG, e.getMessage());
		}
		return result;
	}
}
