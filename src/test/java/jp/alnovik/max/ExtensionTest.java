/*
 * Robolectric tests that play the AIR runtime through Host and check what the extension does with
 * each call. They look at status events collected as code and level strings, log lines under the
 * extension's tag and the AppLovinSdk tag, and the ad views placed in the Activity's content.
 * setUp builds a new Extension and Host before each test, so every test starts with the SDK
 * uninitialized, no ads and an empty events list.
 */
package jp.alnovik.max;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adobe.fre.FREObject;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import jp.alnovik.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ExtensionTest {
	/**
	 * Filled by the listener from setUp. An event with an empty level keeps its trailing space, as
	 * in didInitializeSdk followed by a space.
	 */
	private final List<String> events = new ArrayList<>();
	private Host host;

	@Before
	public void setUp() {
		host = new Host(new Extension(), (code, level) -> events.add(code + " " + level));
	}

	private FREObject call(String name, Object... args) {
		return host.call(Extension.EXTENSION_ID + name, args);
	}

	/**
	 * Needs a non-null result. If the function hit its catch and returned null, getAsBool throws
	 * and fails the test.
	 */
	private boolean is(String name) {
		return call(name).getAsBool();
	}

	/**
	 * Keeps the text before the first space, so didLoad AdUnitID:inter-1, and the rest becomes
	 * didLoad.
	 */
	private List<String> codes() {
		return events.stream().map(event -> event.split(" ")[0]).collect(Collectors.toList());
	}

	private static List<String> sdkLog() {
		return Host.logs("AppLovinSdk");
	}

	/**
	 * Matches a whole message, including the caller prefix Log adds, such as Context: followed by
	 * a space.
	 */
	private static boolean logged(String message) {
		return Host.logs(Extension.EXTENSION_ID).contains(message);
	}

	/**
	 * Clears the didInitializeSdk event so that later checks on events and codes see only what
	 * follows.
	 */
	private void initializeSdk() {
		call(".InitializeSdk", false);
		events.clear();
	}

	private ViewGroup content() {
		return host.activity.findViewById(android.R.id.content);
	}

	/**
	 * Rounds to whole pixels; at density 3, 300 dp is 900 px.
	 */
	private int px(int dp) {
		return Math.round(dp * host.activity.getResources().getDisplayMetrics().density);
	}

	@Test
	public void sdkStartsWithTheConsentFlowAndTheDebugGeography() {
		assertFalse(is(".IsInitializedSdk"));
		// Both settings come before InitializeSdk. The SDK log then shows the flow with both URLs,
		// and the extension logs the GDPR geography.
		call(".SetConsentFlowSettings", true, "https://example.com/privacy", "https://example.com/terms");
		call(".SetDebugUserGeographyGDPR");
		call(".InitializeSdk", true);

		assertEquals(List.of("didInitializeSdk "), events);
		assertTrue(is(".IsInitializedSdk"));
		assertEquals(List.of("initialize() @ SdkKey: YOUR_APPLOVIN_SDK_KEY, MediationProvider: max, VerboseLogging: true",
				"Showing the terms and privacy policy flow @ PrivacyPolicy: https://example.com/privacy, TermsOfService: https://example.com/terms"), sdkLog());
		assertTrue(logged("Context: initializeSDK() @ ConsentFlowUserGeography: GDPR"));
	}

	@Test
	public void consentSettingsSkipEmptyUrlsAndAfterInitializationWarnButAreKept() {
		call(".InitializeSdk", false);
		assertEquals(List.of("initialize() @ SdkKey: YOUR_APPLOVIN_SDK_KEY, MediationProvider: max, VerboseLogging: false"), sdkLog());
		assertTrue(logged("Context: initializeSDK() @ ConsentFlowUserGeography: UNKNOWN"));

		// After initialization these calls only log a warning, yet the values are kept: the second
		// InitializeSdk below uses them.
		call(".SetConsentFlowSettings", true, "", "https://example.com/terms");
		call(".SetDebugUserGeographyGDPR");
		assertTrue(logged("Context: setConsentFlowSettings() @ Consent flow settings must be done before SDK initialization."));
		assertTrue(logged("Context: setDebugUserGeographyGDPR() @ Consent flow debug settings must be done before SDK initialization."));

		call(".InitializeSdk", false);
		// The empty privacy URL reaches the SDK as null.
		assertEquals("Showing the terms and privacy policy flow @ PrivacyPolicy: null, TermsOfService: https://example.com/terms",
				sdkLog().get(sdkLog().size() - 1));
		assertTrue(logged("Context: initializeSDK() @ ConsentFlowUserGeography: GDPR"));
	}

	@Test
	public void privacyValuesReachTheSdkAndAgeRestrictionDoesNothing() {
		call(".SetHasUserConsent", true);
		call(".SetDoNotSell", false);
		call(".SetIsAgeRestrictedUser", true);
		// SetIsAgeRestrictedUser leaves no SDK log line, so the list holds only two entries.
		assertEquals(List.of("Privacy @ HasUserConsent: true", "Privacy @ DoNotSell: false"), sdkLog());
	}

	@Test
	public void muteIsKeptAndAMissingArgumentChangesNothing() {
		call(".SetMute", true);
		assertTrue(is(".IsMuted"));
		// With no argument, SetMute's catch logs the failure and the mute state stays true.
		call(".SetMute");
		assertTrue(logged("SetMute: Exception throws in call method."));
		assertTrue(is(".IsMuted"));
		call(".SetMute", false);
		assertFalse(is(".IsMuted"));
	}

	@Test
	public void mediationDebuggerOpensWithTheCreativeDebugger() {
		call(".SetCreativeDebuggerEnabled", true);
		call(".ShowMediationDebugger");
		assertEquals(List.of("Opening the mediation debugger @ CreativeDebuggerEnabled: true"), sdkLog());
	}

	@Test
	public void interstitialLoadsAfterTheSdkStartsAndShowsOnce() {
		// With no interstitial set up, load and show only log and send no event.
		call(".LoadInterstitialAd");
		call(".ShowInterstitialAd");
		assertFalse(is(".IsReadyInterstitialAd"));
		assertTrue(logged("Context: loadInterstitialAd() @ InterstitialAd is null."));
		assertTrue(events.isEmpty());

		call(".InitInterstitialAd", "inter-1");
		// With the ad set up but the SDK not started, the load fails with a didFailToLoad event,
		// and show logs not ready without a second event.
		call(".LoadInterstitialAd");
		assertTrue(events.get(0).startsWith("didFailToLoad AdUnitID:inter-1, ErrorCode:"));
		call(".ShowInterstitialAd");
		assertTrue(logged("Context: showInterstitialAd() @ InterstitialAd is not ready."));
		assertEquals(1, events.size());

		// initializeSdk also clears the earlier failure, so index 0 is the new didLoad.
		initializeSdk();
		call(".LoadInterstitialAd");
		assertTrue(events.get(0), events.get(0).matches(
				"didLoad AdUnitID:inter-1, AdNetworkName:.+, Placement:null, CreativeId:.+, DspName:null, AdFormat:INTERSTITIAL, Revenue:0.0"));
		assertTrue(is(".IsReadyInterstitialAd"));
		call(".ShowInterstitialAd");
		// A show fires these four events in this order and uses up the ad, so a second show adds
		// none.
		assertEquals(List.of("didLoad", "didDisplay", "didPayRevenue", "didHide"), codes());
		assertFalse(is(".IsReadyInterstitialAd"));
		call(".ShowInterstitialAd");
		assertEquals(4, events.size());
	}

	@Test
	public void rewardedAdRewardsTheUserWhenShown() {
		initializeSdk();
		call(".InitRewardedAd", "rewarded-1");
		call(".LoadRewardedAd");
		assertTrue(is(".IsReadyRewardedAd"));
		call(".ShowRewardedAd");
		// Same flow as the interstitial, with didRewardUser between didPayRevenue and didHide, at
		// index 3.
		assertEquals(List.of("didLoad", "didDisplay", "didPayRevenue", "didRewardUser", "didHide"), codes());
		assertTrue(events.get(3), events.get(3).contains("AdUnitID:rewarded-1,") && events.get(3).contains("AdFormat:REWARDED,"));
		assertFalse(is(".IsReadyRewardedAd"));
	}

	@Test
	public void everyOtherCallbackSendsItsEventWithTheAdMessage() {
		// Casting to Context lets the test call the ad callbacks directly with a hand-built MaxAd,
		// without loading anything.
		final Context context = (Context) host.context;
		final MaxAd ad = new MaxAd("banner-1", MaxAdFormat.BANNER, "Footer", "network", "creative", 0.5);
		// Every event message starts with this ad description; failure events append the error
		// code and message.
		final String message = "AdUnitID:banner-1, AdNetworkName:network, Placement:Footer, CreativeId:creative, DspName:null, AdFormat:BANNER, Revenue:0.5";
		context.onAdClicked(ad);
		context.onAdDisplayFailed(ad, new MaxError(5, "failed", "info"));
		context.onAdExpanded(ad);
		context.onAdCollapsed(ad);
		assertEquals(List.of("didClick " + message, "didFailToDisplay " + message + ", ErrorCode:5, ErrorMessage:failed",
				"didAdExpanded " + message, "didAdCollapsed " + message), events);
	}

	@Test
	public void disposeDestroysTheAdsAndMarksTheSdkUninitialized() {
		initializeSdk();
		call(".InitInterstitialAd", "inter-9");
		call(".LoadInterstitialAd");
		call(".InitRewardedAd", "rewarded-9");
		call(".LoadRewardedAd");
		host.context.dispose();
		assertFalse(is(".IsReadyInterstitialAd"));
		assertFalse(is(".IsReadyRewardedAd"));
		assertFalse(is(".IsInitializedSdk"));

		// Extension.dispose disposes the same context again, hence two dispose log lines, and
		// clears it, so createContext returns a new object.
		host.extension.dispose();
		assertEquals(2, Collections.frequency(Host.logs(Extension.EXTENSION_ID), "Context: dispose()"));
		assertNotSame(host.context, host.extension.createContext(""));
	}

	private List<MaxAdView> adViews() {
		final List<MaxAdView> views = new ArrayList<>();
		for (int i = 0; i < content().getChildCount(); i++) {
			if (content().getChildAt(i) instanceof MaxAdView) {
				views.add((MaxAdView) content().getChildAt(i));
			}
		}
		return views;
	}

	/**
	 * Assumes the view was given FrameLayout.LayoutParams; any other params would throw
	 * ClassCastException.
	 */
	private int gravity(View view) {
		return ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity;
	}

	@Test
	public void bannerIsPlacedMovedShownHiddenAndDestroyed() {
		initializeSdk();
		call(".CreateBanner", "banner-1", "bottom_center");
		final MaxAdView banner = adViews().get(0);
		assertEquals(1, adViews().size());
		assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, banner.getLayoutParams().width);
		assertEquals(px(50), banner.getLayoutParams().height);
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, gravity(banner));
		assertEquals(List.of("didLoad", "didPayRevenue"), codes());

		// Creating again with the same ad unit ID keeps the one view and only moves it.
		call(".CreateBanner", "banner-1", "top_left");
		assertEquals(List.of(banner), adViews());
		assertEquals(Gravity.TOP | Gravity.START, gravity(banner));

		call(".HideBanner", "banner-1");
		assertEquals(View.GONE, banner.getVisibility());
		call(".ShowBanner", "banner-1");
		assertEquals(View.VISIBLE, banner.getVisibility());

		// After the first destroy the ID is unknown: hide, show and a second destroy only log Not
		// found and leave the view's visibility as it was.
		call(".DestroyBanner", "banner-1");
		call(".HideBanner", "banner-1");
		call(".ShowBanner", "banner-1");
		call(".DestroyBanner", "banner-1");
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertTrue(logged("Context: hideBanner() @ Not found banner. AdUnitId:banner-1"));
		assertTrue(logged("Context: showBanner() @ Not found banner. AdUnitId:banner-1"));
		assertTrue(logged("Context: destroyBanner() @ Not found banner. AdUnitId:banner-1"));

		call(".CreateBanner", "banner-2", "top_center");
		assertEquals(2, adViews().size());
		assertNotSame(banner, adViews().get(1));
	}

	@Test
	public void positionWordsGiveTheirGravityAndOtherWordsMinusOne() {
		initializeSdk();
		final Object[][] cases = {
				{"top_center", Gravity.TOP | Gravity.CENTER_HORIZONTAL}, {"top_left", Gravity.TOP | Gravity.START},
				{"top_right", Gravity.TOP | Gravity.END}, {"centered", Gravity.CENTER},
				{"bottom_left", Gravity.BOTTOM | Gravity.START}, {"bottom_center", Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL},
				{"bottom_right", Gravity.BOTTOM | Gravity.END}, {"center_right", Gravity.CENTER_VERTICAL | Gravity.END},
				{"center_left", Gravity.CENTER_VERTICAL | Gravity.START}, {"Top_Center", -1}};
		// Every case reuses banner-1, so the same view is moved each time. An unsupported word,
		// such as the wrong-case Top_Center, gives gravity -1 and a log line.
		for (Object[] c : cases) {
			call(".CreateBanner", "banner-1", c[0]);
			assertEquals((String) c[0], c[1], gravity(adViews().get(0)));
		}
		assertTrue(logged("Context: convertPositionToGravity() @ Not supported position. Position:Top_Center"));
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xxhdpi")
	public void mrecIsScaledAroundItsCenterShownHiddenAndDestroyed() {
		// The qualifiers give a 360 dp wide screen at density 3, which is 1080 px, and the scale
		// below depends on that.
		initializeSdk();
		call(".CreateMRec", "mrec-1");
		// CreateMRec adds two views: a dummy that starts invisible, then the MaxAdView after it at
		// 300 x 250 dp.
		final View dummy = content().getChildAt(content().getChildCount() - 2);
		final MaxAdView mrec = (MaxAdView) content().getChildAt(content().getChildCount() - 1);
		assertEquals(View.INVISIBLE, dummy.getVisibility());
		assertEquals(px(300), mrec.getLayoutParams().width);
		assertEquals(px(250), mrec.getLayoutParams().height);
		assertEquals(List.of("didLoad", "didPayRevenue"), codes());

		// 1080 px at density 3: the MRec is 900 x 750 px, the scale 1080 * 0.5 / 900 = 0.6.
		call(".UpdateMRecPosition", "mrec-1", 0.5, 400, 600);
		// The dummy gets the scaled size, 900 x 0.6 = 540 by 750 x 0.6 = 450, and is centered on
		// (400, 600): x is 400 - 270 = 130 and y is 600 - 225 = 375.
		assertEquals(540, dummy.getLayoutParams().width);
		assertEquals(450, dummy.getLayoutParams().height);
		assertEquals(400 - 270, dummy.getX(), 0.01);
		assertEquals(600 - 225, dummy.getY(), 0.01);
		// The MRec keeps its 900 x 750 layout and is scaled instead. With the default center
		// pivot, its x of 400 - 450 = -50 puts its drawn left edge at -50 + 900 x 0.4 / 2 = 130,
		// over the dummy.
		assertEquals(0.6, mrec.getScaleX(), 1e-5);
		assertEquals(0.6, mrec.getScaleY(), 1e-5);
		assertEquals(400 - 450, mrec.getX(), 0.01);
		assertEquals(600 - 375, mrec.getY(), 0.01);

		call(".ShowMRec", "mrec-1");
		assertEquals(View.VISIBLE, dummy.getVisibility());
		assertEquals(View.VISIBLE, mrec.getVisibility());
		// Hiding leaves the dummy invisible but still laid out, while the MRec is gone.
		call(".HideMRec", "mrec-1");
		assertEquals(View.INVISIBLE, dummy.getVisibility());
		assertEquals(View.GONE, mrec.getVisibility());

		call(".DestroyMRec", "mrec-1");
		// Once destroyed, the ID is unknown: each call only logs Not found, and the old view keeps
		// its last visibility and scale.
		call(".ShowMRec", "mrec-1");
		call(".UpdateMRecPosition", "mrec-1", 1.0, 0, 0);
		call(".HideMRec", "mrec-1");
		call(".DestroyMRec", "mrec-1");
		assertEquals(View.GONE, mrec.getVisibility());
		assertEquals(0.6, mrec.getScaleX(), 1e-5);
		assertTrue(logged("Context: showMRec() @ Not found MRec. AdUnitId:mrec-1"));
		assertTrue(logged("Context: updateMRecPosition() @ Not found MRec. AdUnitId:mrec-1"));
		assertTrue(logged("Context: hideMRec() @ Not found MRec. AdUnitId:mrec-1"));
		assertTrue(logged("Context: destroyMRec() @ Not found MRec. AdUnitId:mrec-1"));

		// A second create replaces the first MRec and its dummy view.
		call(".CreateMRec", "mrec-2");
		call(".CreateMRec", "mrec-3");
		// The count covers all of content's children, so the destroyed mrec-1 views and the
		// replaced mrec-2 views are gone, leaving one MRec and its dummy.
		assertEquals(2, content().getChildCount());
	}
}
