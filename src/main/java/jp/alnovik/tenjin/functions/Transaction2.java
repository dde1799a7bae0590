/*
 * Handler that reads the product ID, currency code, quantity, unit price, transaction ID and
 * verification flag from arguments 0 to 5 and forwards them to transaction2. The flag is read as a
 * string and passed on unchanged. The handler returns null in every case.
 */
package jp.alnovik.tenjin.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.tenjin.TenjinContext;
import jp.alnovik.max.utils.FREUtils;
import jp.alnovik.max.utils.Log;

public class Transaction2 implements FREFunction {

	private final String LOG_TAG = "Transaction2";

	@Override
	public FREObject call(FREContext fc, FREObject[] args) {
		FREObject result = null;
		try {
			int index = 0;
			String productID = FREUtils.getString(args, index++);
			String currencyCode = FREUtils.getString(args, index++);
			Integer quantity = FREUtils.getInteger(args, index++);
			Double unitPrice = FREUtils.getDouble(args, index++);
			String txnID = FREUtils.getString(args, index++);
			String isVerified = FREUtils.getString(args, index++);
			final TenjinContext mac = (TenjinContext) fc;
			// Unboxing quantity and unitPrice here throws NullPointerException if either was
			// missing. The exception is logged and the SDK is not called, while null string
			// arguments pass through.
			mac.transaction2(productID, currencyCode, quantity, unitPrice, txnID, isVerified);
		} catch (final Exception e) {
			Log.e(LOG_TAG, "Exception throws in call method.");
			Log.e(LOG_TAG, e.getMessage());
		}
		return result;
	}
}
