/*
 * Holds the API key and a lazily created TenjinSDK, with one method per operation; the handlers
 * registered in getFunctions cast the context and call these methods. setup only stores the key,
 * and the SDK is built by the first later call that reaches getSdk, using the key stored at that
 * moment. setup must therefore run before any other operation for its key to take effect. dispose
 * drops the SDK so that the next call builds a new one.
 */
package jp.alnovik.tenjin;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.tenjin.android.TenjinSDK;

import java.util.HashMap;
import java.util.Map;

import jp.alnovik.tenjin.functions.Connect;
import jp.alnovik.tenjin.functions.OptIn;
import jp.alnovik.tenjin.functions.OptInOutUsingCMP;
import jp.alnovik.tenjin.functions.OptOut;
import jp.alnovik.tenjin.functions.SendEvent;
import jp.alnovik.tenjin.functions.SendEventWithValue;
import jp.alnovik.tenjin.functions.SetAppStoreType;
import jp.alnovik.tenjin.functions.Setup;
import jp.alnovik.tenjin.functions.Transaction;
import jp.alnovik.tenjin.functions.Transaction2;
import jp.alnovik.max.utils.Log;

public class TenjinContext extends FREContext {
	private final String LOG_TAG = "TenjinContext";
	private TenjinSDK _sdk = null;
	private String apiKey = null;

	public TenjinContext() {
		super();
		Log.d(LOG_TAG, "constructor()");
	}

	@Override
	public void dispose() {
		Log.i(LOG_TAG, "dispose()");
		_sdk = null;
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		Log.d(LOG_TAG, "getFunctions()");

		// A new map and new handler instances are built on every call. The key
		// "GLGTenjinEventWithValue" maps to SendEvent, which sends only a name, while
		// "GLGTenjinEventWithNameAndValue" maps to SendEventWithValue.
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();

		functions.put("GLGTenjinSetup", new Setup());

		functions.put("GLGTenjinSetAppStoreType", new SetAppStoreType());

		functions.put("GLGTenjinOptIn", new OptIn());
		functions.put("GLGTenjinOptOut", new OptOut());
		functions.put("GLGTenjinOptInOutUsingCMP", new OptInOutUsingCMP());

		functions.put("GLGTenjinConnect", new Connect());

		functions.put("GLGTenjinTransaction", new Transaction());
		functions.put("GLGTenjinTransaction2", new Transaction2());

		functions.put("GLGTenjinEventWithValue", new SendEvent());
		functions.put("GLGTenjinEventWithNameAndValue", new SendEventWithValue());

		return functions;
	}

	/**
	 * The SDK is created once and cached, so a later setup call does not reach an existing
	 * instance until dispose clears it.
	 */
	private TenjinSDK getSdk() {
		if (_sdk == null) {
			_sdk = TenjinSDK.getInstance(getActivity(), apiKey);
		}
		return _sdk;
	}

	public void setup(String apiKey) {
		Log.i(LOG_TAG, "setup()");
		this.apiKey = apiKey;
	}

	public void setAppStoreType(String storeType) {
		Log.i(LOG_TAG, "setAppStoreType() @ StoreType: " + storeType);
		// Switching on a null String throws NullPointerException, which happens when the handler
		// could not read its argument; the handler logs it. Any string not listed, including one
		// in another case such as "GooglePlay", selects other.
		switch(storeType) {
			case "googleplay":
				getSdk().setAppStore(TenjinSDK.AppStoreType.googleplay);
				break;
			case "amazon":
				getSdk().setAppStore(TenjinSDK.AppStoreType.amazon);
				break;
			case "unspecified":
				getSdk().setAppStore(TenjinSDK.AppStoreType.unspecified);
				break;
			default:
				getSdk().setAppStore(TenjinSDK.AppStoreType.other);
				break;
		}
	}

	public void optIn() {
		Log.i(LOG_TAG, "optIn()");
		getSdk().optIn();
	}

	public void optOut() {
		Log.i(LOG_TAG, "optOut()");
		getSdk().optOut();
	}

	public Boolean optInOutUsingCMP() {
		Log.i(LOG_TAG, "optInOutUsingCMP()");
		return getSdk().optInOutUsingCMP();
	}

	public void connect() {
		Log.i(LOG_TAG, "connect()");
		getSdk().connect();
	}

	/**
	 * quantity and unitPrice are primitives, so a null boxed value from a handler fails at
	 * unboxing before this method runs.
	 */
	public void transaction(String productID, String currencyCode, int quantity, double unitPrice) {
		Log.i(LOG_TAG, "transaction()");
		getSdk().transaction(productID, currencyCode, quantity, unitPrice);
	}

	public void transaction2(String productID, String currencyCode, int quantity, double unitPrice, String txnID, String isVerified) {
		Log.i(LOG_TAG, "transaction2()");
		getSdk().transaction(productID, currencyCode, quantity, unitPrice, txnID, isVerified);
	}

	public void eventWithName(String eventName) {
		Log.i(LOG_TAG, "eventWithName() @ EventName: " + eventName);
		getSdk().eventWithName(eventName);
	}

	public void eventWithNameAndValue(String eventName, String eventValue) {
		Log.i(LOG_TAG, "eventWithNameAndValue() @ EventName: " + eventName + ", Value: " + eventValue);
		// Integer.valueOf parses base-10 text, so "42" sends 42, while "4.2", "abc" or null throws
		// NumberFormatException, which the calling handler catches and logs.
		getSdk().eventWithNameAndValue(eventName, Integer.valueOf(eventValue));
	}

}
