/*
 * Entry point the runtime creates for the extension. It sets the logging tag and hands out a
 * single TenjinContext, ignoring contextType and reusing the context for every createContext call
 * until dispose clears it.
 */
package jp.alnovik.tenjin;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

import jp.alnovik.max.utils.Log;

public class TenjinExtension implements FREExtension {
	public static String LOG_TAG = "TenjinExtension";
	private TenjinContext context;

	public TenjinExtension() {
		super();
		Log.setTAG("jp.alnovik.Tenjin");
		Log.d(LOG_TAG, "constructor()");
	}

	@Override
	public FREContext createContext(String contextType) {
		Log.d(LOG_TAG, "createContext()");
		if (context == null) {
			context = new TenjinContext();
		}
		return context;
	}

	@Override
	public void initialize() {
		Log.d(LOG_TAG, "initialize()");
	}

	@Override
	public void dispose() {
		Log.d(LOG_TAG, "dispose()");
		context.dispose();
		context = null;
	}
}
