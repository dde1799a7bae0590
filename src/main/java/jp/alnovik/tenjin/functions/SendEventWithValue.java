/*
 * Handler that reads an event name and a value string from the first two arguments and passes them
 * to eventWithNameAndValue, which parses the value as an int. A value such as "abc" makes that
 * parse throw, and the exception is caught and logged here. The handler returns null in every
 * case.
 */
package jp.alnovik.tenjin.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.tenjin.TenjinContext;
import jp.alnovik.max.utils.FREUtils;
import jp.alnovik.max.utils.Log;

public class SendEventWithValue implements FREFunction {

	private final String LOG_TAG = "SendEventWithValue";

	@Override
	public FREObject call(FREContext fc, FREObject[] args) {
		FREObject result = null;
		try {
			int index = 0;
			String eventName = FREUtils.getString(args, index++);
			String eventValue = FREUtils.getString(args, index++);
			final TenjinContext mac = (TenjinContext) fc;
			mac.eventWithNameAndValue(eventName, eventValue);
		} catch (final Exception e) {
			Log.e(LOG_TAG, "Exception throws in call method.");
			Log.e(LOG_TAG, e.getMessage());
		}
		return result;
	}
}
