/*
 * Drives TenjinExtension through Host, which calls its functions by name. Checks what is logged
 * under the TenjinSDK tag, one line per send or refusal, and under the extension's own tag, where
 * failed calls are reported. setUp builds a new Host before each test, and GLGTenjinSetup must
 * come before any sending call.
 */
package jp.alnovik.tenjin;

import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import jp.alnovik.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TenjinExtensionTest {
	private Host host;

	@Before
	public void setUp() {
		host = new Host(new TenjinExtension(), null);
	}

	/**
	 * last() depends on this list keeping the order of the calls.
	 */
	private static List<String> sent() {
		return Host.logs("TenjinSDK");
	}

	/**
	 * Throws when nothing was logged, so use it only after a call that should log.
	 */
	private static String last() {
		return sent().get(sent().size() - 1);
	}

	/**
	 * Needs the whole message, not a part of it.
	 */
	private static boolean logged(String message) {
		return Host.logs("jp.alnovik.Tenjin").contains(message);
	}

	@Test
	public void connectSendsTheKeyOfSetupAndFailsBeforeIt() {
		// Without a key, Connect returns null, sends nothing and logs the failure instead of
		// throwing.
		assertNull(host.call("GLGTenjinConnect"));
		assertTrue(sent().isEmpty());
		assertTrue(logged("Connect: Exception throws in call method."));

		host.call("GLGTenjinSetup", "key-a");
		host.call("GLGTenjinConnect");
		// The app store stays unspecified until GLGTenjinSetAppStoreType is called.
		assertEquals(List.of("sent connect @ apiKey: key-a, appStore: unspecified"), sent());
	}

	@Test
	public void appStoreTypeMapsItsThreeWordsAndAnythingElseToOther() {
		host.call("GLGTenjinSetup", "key-a");
		// Matching is case-sensitive, so "GooglePlay" becomes other.
		final String[][] cases = {{"googleplay", "googleplay"}, {"amazon", "amazon"}, {"unspecified", "unspecified"},
				{"GooglePlay", "other"}, {"steam", "other"}};
		for (String[] c : cases) {
			host.call("GLGTenjinSetAppStoreType", c[0]);
			host.call("GLGTenjinConnect");
			assertEquals(c[0], "sent connect @ apiKey: key-a, appStore: " + c[1], last());
		}
	}

	@Test
	public void optOutStopsSendingUntilOptInAndTheCmpConsentDecides() {
		host.call("GLGTenjinSetup", "key-a");
		host.call("GLGTenjinOptOut");
		host.call("GLGTenjinConnect");
		assertEquals("opted out, not sent: connect", last());
		host.call("GLGTenjinOptIn");
		host.call("GLGTenjinConnect");
		assertTrue(last().startsWith("sent connect"));

		// With no IABTCF_PurposeConsents stored, the check gives false and opts out.
		assertFalse(host.call("GLGTenjinOptInOutUsingCMP").getAsBool());
		host.call("GLGTenjinConnect");
		assertEquals("opted out, not sent: connect", last());

		// "1011" passes though purpose 2 is 0, and "0111" below fails, so between these two
		// strings purpose 1 decides.
		PreferenceManager.getDefaultSharedPreferences(host.activity).edit().putString("IABTCF_PurposeConsents", "1011").commit();
		assertTrue(host.call("GLGTenjinOptInOutUsingCMP").getAsBool());
		host.call("GLGTenjinConnect");
		assertTrue(last().startsWith("sent connect"));

		PreferenceManager.getDefaultSharedPreferences(host.activity).edit().putString("IABTCF_PurposeConsents", "0111").commit();
		assertFalse(host.call("GLGTenjinOptInOutUsingCMP").getAsBool());
	}

	@Test
	public void transactionsSendTheirValuesAndNothingWithoutQuantityOrPrice() {
		host.call("GLGTenjinSetup", "key-a");
		host.call("GLGTenjinTransaction", "gem", "USD", 2, 0.99);
		assertEquals("sent transaction productId: gem, currencyCode: USD, quantity: 2, unitPrice: 0.99 @ apiKey: key-a, appStore: unspecified", last());
		host.call("GLGTenjinTransaction2", "gem", "USD", 1, 4.99, "txn-1", "true");
		assertEquals("sent transaction productId: gem, currencyCode: USD, quantity: 1, unitPrice: 4.99, transactionId: txn-1, verified: true"
				+ " @ apiKey: key-a, appStore: unspecified", last());

		// Without quantity and price neither variant sends, so only the two earlier sends remain,
		// and each variant logs its own failure.
		host.call("GLGTenjinTransaction", "gem", "USD");
		host.call("GLGTenjinTransaction2", "gem", "USD", 1);
		assertEquals(2, sent().size());
		assertTrue(logged("Transaction: Exception throws in call method."));
		assertTrue(logged("Transaction2: Exception throws in call method."));
	}

	@Test
	public void eventsSendTheNameAndOnlyAnIntegerValue() {
		host.call("GLGTenjinSetup", "key-a");
		// Despite the name, a call with only a name sends no value.
		host.call("GLGTenjinEventWithValue", "level_up");
		assertEquals("sent event name: level_up @ apiKey: key-a, appStore: unspecified", last());
		host.call("GLGTenjinEventWithNameAndValue", "score", "42");
		assertEquals("sent event name: score, value: 42 @ apiKey: key-a, appStore: unspecified", last());

		// 1.5 fails integer parsing, whose exception message is logged; a call with no value sends
		// nothing either.
		host.call("GLGTenjinEventWithNameAndValue", "score", "1.5");
		host.call("GLGTenjinEventWithNameAndValue", "score");
		assertEquals(2, sent().size());
		assertTrue(logged("SendEventWithValue: For input string: \"1.5\""));
	}

	@Test
	public void disposeDropsTheSdkAndTheNextCallTakesTheKeyThen() {
		// Any context type gives back the context Host already holds.
		assertSame(host.context, host.extension.createContext("other"));
		host.call("GLGTenjinSetup", "a");
		host.call("GLGTenjinConnect");
		// Disposing the context drops the SDK, so Connect then uses key b rather than a.
		host.context.dispose();
		host.call("GLGTenjinSetup", "b");
		host.call("GLGTenjinConnect");
		assertEquals("sent connect @ apiKey: b, appStore: unspecified", last());

		// Disposing the extension disposes its context too, and the next createContext makes a new
		// one.
		host.extension.dispose();
		assertTrue(logged("TenjinContext: dispose()"));
		assertNotSame(host.context, host.extension.createContext(""));
	}
}
