/*
 * Handler that reads the event name from the first argument and passes it to eventWithName on the
 * context, ignoring any further arguments. A missing or unreadable argument reaches the context as
 * null, and the handler returns null in every case.
 */
package jp.alnovik.tenjin.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.tenjin.TenjinContext;
import jp.alnovik.max.utils.FREUtils;
import jp.alnovik.max.utils.Log;

public class SendEvent implements FREFunction {

	private final String LOG_TAG = "SendEvent";

	@Override
	public FREObject call(FREContext fc, FREObject[] args) {
		FREObject result = null;
		try {
			int index = 0;
			String eventName = FREUtils.getString(args, index++);
			final TenjinContext mac = (TenjinContext) fc;
			mac.eventWithName(eventName);
		} catch (final Exception e) {
			Log.e(LOG_TAG, "Exception throws in call method.");
			Log.e(LOG_TAG, e.getMessage());
		}
		return result;
	}
}
