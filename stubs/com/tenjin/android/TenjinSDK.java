// Stand-in for the Tenjin SDK, an AAR that reports to an attribution service. It sends nothing:
// each send writes one log line (tag TenjinSDK) with the api key, the app store and its values.
package com.tenjin.android;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

public class TenjinSDK {
	private static final String TAG = "TenjinSDK";

	public enum AppStoreType {
		googleplay, amazon, other, unspecified
	}

	private final Context context;
	private final String apiKey;
	private AppStoreType appStore = AppStoreType.unspecified;
	private boolean optedOut = false;

	private TenjinSDK(Context context, String apiKey) {
		this.context = context;
		this.apiKey = apiKey;
	}

	/**
	 * A new SDK on each call, sending with the given key.
	 */
	public static TenjinSDK getInstance(Context context, String apiKey) {
		if (apiKey == null || apiKey.isEmpty()) {
			throw new IllegalArgumentException("An api key is required.");
		}
		// Each call builds a separate instance with its own opt-out flag and app store, whereas
		// the Tenjin SDK hands back one shared instance.
		return new TenjinSDK(context, apiKey);
	}

	public void setAppStore(AppStoreType appStore) {
		this.appStore = appStore;
	}

	public void optIn() {
		optedOut = false;
	}

	public void optOut() {
		optedOut = true;
	}

	/**
	 * Opts in when the consent that a CMP stores for purpose 1 is given, else opts out.
	 * @return true when it opted in.
	 */
	public boolean optInOutUsingCMP() {
		final String consents = PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_PurposeConsents", "");
		optedOut = !consents.startsWith("1");
		return !optedOut;
	}

	public void connect() {
		send("connect");
	}

	public void transaction(String productId, String currencyCode, int quantity, double unitPrice) {
		send("transaction productId: " + productId + ", currencyCode: " + currencyCode + ", quantity: " + quantity + ", unitPrice: " + unitPrice);
	}

	public void transaction(String productId, String currencyCode, int quantity, double unitPrice, String transactionId, String verified) {
		send("transaction productId: " + productId + ", currencyCode: " + currencyCode + ", quantity: " + quantity + ", unitPrice: " + unitPrice
				+ ", transactionId: " + transactionId + ", verified: " + verified);
	}

	public void eventWithName(String name) {
		send("event name: " + name);
	}

	public void eventWithNameAndValue(String name, int value) {
		send("event name: " + name + ", value: " + value);
	}

	private void send(String what) {
		if (optedOut) {
			Log.i(TAG, "opted out, not sent: " + what);
			return;
		}
		Log.i(TAG, "sent " + what + " @ apiKey: " + apiKey + ", appStore: " + appStore);
	}
}
