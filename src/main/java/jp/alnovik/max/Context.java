package jp.alnovik.max;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;
import com.applovin.sdk.AppLovinSdkUtils;
import com.applovin.sdk.AppLovinTermsAndPrivacyPolicyFlowSettings;

import java.util.HashMap;
import java.util.Map;

import jp.alnovik.max.functions.CreateBanner;
import jp.alnovik.max.functions.CreateMRec;
import jp.alnovik.max.functions.DestroyBanner;
import jp.alnovik.max.functions.DestroyMRec;
import jp.alnovik.max.functions.HideBanner;
import jp.alnovik.max.functions.HideMRec;
import jp.alnovik.max.functions.InitializeInterstitialAd;
import jp.alnovik.max.functions.InitializeRewardedAd;
import jp.alnovik.max.functions.InitializeSDK;
import jp.alnovik.max.functions.IsInitializedSDK;
import jp.alnovik.max.functions.IsMuted;
import jp.alnovik.max.functions.IsReadyInterstitialAd;
import jp.alnovik.max.functions.IsReadyRewardedAd;
import jp.alnovik.max.functions.LoadInterstitialAd;
import jp.alnovik.max.functions.LoadRewardedAd;
import jp.alnovik.max.functions.SetConsentFlowSettings;
import jp.alnovik.max.functions.SetCreativeDebuggerEnabled;
import jp.alnovik.max.functions.SetDebugUserGeographyGDPR;
import jp.alnovik.max.functions.SetDoNotSell;
import jp.alnovik.max.functions.SetHasUserConsent;
import jp.alnovik.max.functions.SetIsAgeRestrictedUser;
import jp.alnovik.max.functions.SetMute;
import jp.alnovik.max.functions.ShowBanner;
import jp.alnovik.max.functions.ShowInterstitialAd;
import jp.alnovik.max.functions.ShowMRec;
import jp.alnovik.max.functions.ShowMediationDebugger;
import jp.alnovik.max.functions.ShowRewardedAd;
import jp.alnovik.max.functions.UpdateMRecPosition;
import jp.alnovik.max.utils.GGUtils;
import jp.alnovik.max.utils.Log;

/**
 * Bridges the AIR extension to AppLovin MAX. It holds at most one interstitial, one rewarded ad,
 * one banner and one MRec, and forwards every SDK callback to ActionScript as a status event whose
 * level is the ad's formatted message.
 */
public class Context extends FREContext implements MaxAdListener
                                                 , MaxRewardedAdListener
                                                 , MaxAdViewAdListener
                                                 , MaxAdRevenueListener {

    private final String CLASS_NAME = Context.class.getSimpleName();

    private final String SDK_KEY = "YOUR_APPLOVIN_SDK_KEY";

    private Boolean                 isInitializedSDK = false;
    private MaxInterstitialAd       interstitialAd = null;
    private MaxRewardedAd           rewardedAd = null;
    private MaxAdView               bannerView = null;
    private MaxAdView               mrecView = null;
    /**
     * Pixel size of the unscaled MRec. It stays 0 until createMRec runs. updateMRecPosition
     * divides by the width only after checking that mrecView is non-null, which means createMRec
     * has already set it.
     */
    private Integer                 mrecViewWidth = 0;
    private Integer                 mrecViewHeight = 0;
    private View                    mrecDummyView = null;
    /**
     * Consent values are only stored here. initializeSDK reads them, so they must be set before
     * that call to have any effect.
     */
    private Boolean enableConsentFlow = false;
    private String privacyUrl = null;
    private String termsUrl = null;
    private Boolean enableDebugUserGeographyGDPR = false;

    // Call when unloading extension.
    @Override
    public void dispose() {
        Log.d(CLASS_NAME, "dispose()");
        // Marks the SDK as uninitialized for this context and destroys every ad object. Each field
        // is nulled so later calls take their "is null" early-return path instead of touching a
        // destroyed ad.
        isInitializedSDK = false;

        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }

        if (rewardedAd != null) {
            rewardedAd.destroy();
            rewardedAd = null;
        }

        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }

        if (mrecView != null) {
            mrecView.destroy();
            mrecView = null;
        }
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        Log.d(CLASS_NAME, "getFunctions()");

        // Keys are EXTENSION_ID plus "." plus the name the ActionScript side calls. Some names
        // differ from the class they map to, for example ".InitializeSdk" maps to InitializeSDK
        // and ".InitInterstitialAd" maps to InitializeInterstitialAd. Renaming a key breaks the
        // matching call.
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
        functionMap.put(Extension.EXTENSION_ID + ".InitializeSdk", new InitializeSDK());
        functionMap.put(Extension.EXTENSION_ID + ".IsInitializedSdk", new IsInitializedSDK());
        functionMap.put(Extension.EXTENSION_ID + ".SetHasUserConsent", new SetHasUserConsent());
        functionMap.put(Extension.EXTENSION_ID + ".SetIsAgeRestrictedUser", new SetIsAgeRestrictedUser());
        functionMap.put(Extension.EXTENSION_ID + ".SetDoNotSell", new SetDoNotSell());
        functionMap.put(Extension.EXTENSION_ID + ".SetConsentFlowSettings", new SetConsentFlowSettings());
        functionMap.put(Extension.EXTENSION_ID + ".SetDebugUserGeographyGDPR", new SetDebugUserGeographyGDPR());
        functionMap.put(Extension.EXTENSION_ID + ".IsMuted", new IsMuted());
        functionMap.put(Extension.EXTENSION_ID + ".SetMute", new SetMute());
        functionMap.put(Extension.EXTENSION_ID + ".ShowMediationDebugger", new ShowMediationDebugger());
        functionMap.put(Extension.EXTENSION_ID + ".SetCreativeDebuggerEnabled", new SetCreativeDebuggerEnabled());
        functionMap.put(Extension.EXTENSION_ID + ".InitInterstitialAd", new InitializeInterstitialAd());
        functionMap.put(Extension.EXTENSION_ID + ".IsReadyInterstitialAd", new IsReadyInterstitialAd());
        functionMap.put(Extension.EXTENSION_ID + ".LoadInterstitialAd", new LoadInterstitialAd());
        functionMap.put(Extension.EXTENSION_ID + ".ShowInterstitialAd", new ShowInterstitialAd());
        functionMap.put(Extension.EXTENSION_ID + ".InitRewardedAd", new InitializeRewardedAd());
        functionMap.put(Extension.EXTENSION_ID + ".IsReadyRewardedAd", new IsReadyRewardedAd());
        functionMap.put(Extension.EXTENSION_ID + ".LoadRewardedAd", new LoadRewardedAd());
        functionMap.put(Extension.EXTENSION_ID + ".ShowRewardedAd", new ShowRewardedAd());
        functionMap.put(Extension.EXTENSION_ID + ".CreateBanner", new CreateBanner());
        functionMap.put(Extension.EXTENSION_ID + ".ShowBanner", new ShowBanner());
        functionMap.put(Extension.EXTENSION_ID + ".HideBanner", new HideBanner());
        functionMap.put(Extension.EXTENSION_ID + ".DestroyBanner", new DestroyBanner());
        functionMap.put(Extension.EXTENSION_ID + ".CreateMRec", new CreateMRec());
        functionMap.put(Extension.EXTENSION_ID + ".UpdateMRecPosition", new UpdateMRecPosition());
        functionMap.put(Extension.EXTENSION_ID + ".ShowMRec", new ShowMRec());
        functionMap.put(Extension.EXTENSION_ID + ".HideMRec", new HideMRec());
        functionMap.put(Extension.EXTENSION_ID + ".DestroyMRec", new DestroyMRec());

        return functionMap;
    }

    /**
     * Initializing AppLovin MAX.
     * @param verboseLogging    Whether to enable verbose logging.
     */
    public void initializeSDK(Boolean verboseLogging) {
        Log.i(CLASS_NAME, "initializeSDK()");

        // All settings must be applied before initialize() below, because the SDK reads them
        // during initialization.
        final AppLovinSdkInitializationConfiguration initConfig =
                AppLovinSdkInitializationConfiguration.builder(SDK_KEY)
                .setMediationProvider("max")
                .build();

        final AppLovinSdkSettings settings = AppLovinSdk.getInstance(getActivity()).getSettings();
        final AppLovinTermsAndPrivacyPolicyFlowSettings termsAndPrivacyPolicyFlowSettings = settings.getTermsAndPrivacyPolicyFlowSettings();

        // A false value leaves the current setting unchanged rather than turning verbose logging
        // off.
        if (verboseLogging) {
            settings.setVerboseLogging(true);
        }

        // The consent flags only ever switch features on here. A stored false or an empty URL
        // leaves the SDK's existing value as it is.
        if (enableConsentFlow) {
            termsAndPrivacyPolicyFlowSettings.setEnabled(true);
        }

        if (privacyUrl != null && !privacyUrl.isEmpty()) {
            termsAndPrivacyPolicyFlowSettings.setPrivacyPolicyUri(Uri.parse(privacyUrl));
        }

        if (termsUrl != null && !termsUrl.isEmpty()) {
            termsAndPrivacyPolicyFlowSettings.setTermsOfServiceUri(Uri.parse(termsUrl));
        }

        if (enableDebugUserGeographyGDPR) {
            termsAndPrivacyPolicyFlowSettings.setDebugUserGeography(AppLovinSdkConfiguration.ConsentFlowUserGeography.GDPR);
        }

        // Initialization finishes asynchronously. isInitializedSDK stays false until this callback
        // runs, so isInitializedSDK() can return false right after this method returns.
        AppLovinSdk.getInstance(getActivity()).initialize(initConfig, sdkConfiguration -> {
            Log.i(CLASS_NAME, "initializeSDK() @ AppLovin SDK is initialized, start loading ads.");
            Log.i(CLASS_NAME, "initializeSDK() @ CountryCode: " + sdkConfiguration.getCountryCode());
            Log.i(CLASS_NAME, "initializeSDK() @ ConsentFlowUserGeography: " + sdkConfiguration.getConsentFlowUserGeography());
            isInitializedSDK = true;

            // The event carries an empty level string. Listeners should key on the code
            // "didInitializeSdk".
            dispatchStatusEventAsync("didInitializeSdk", "");
        });
    }

    /**
     * Returns initializing status.
     * @return Initialize status. If true then already initialized.
     */
    public boolean isInitializedSDK() {
        return isInitializedSDK;
    }

    /**
     * Set marked whether user agreed to consent regarding personal data / privacy on AppLovinPrivacySettings static.
     * @param hasUserConsent    Whether the user has agreed or not.
     */
    public void setHasUserConsent(Boolean hasUserConsent) {
        AppLovinPrivacySettings.setHasUserConsent(hasUserConsent);
    }

    public void setIsAgeRestrictedUser(Boolean isAgeRestricted) {
        // Intentionally does nothing.
    }

    /**
     * Set marked whether user opted out of sharing of their personal data on AppLovinPrivacySettings static.
     * @param doNotSell Whether the user opted out or not.
     */
    public void setDoNotSell(Boolean doNotSell) {
        AppLovinPrivacySettings.setDoNotSell(doNotSell);
    }

    /**
     * Settings for Terms and Privacy Policy flow (GDPR)
     * This must be done before the AppLovin SDK is initialized to take effect properly.
     */
    public void setConsentFlowSettings(Boolean enableConsentFlow, String privacyUrl, String termsUrl) {
        Log.d(CLASS_NAME, "setConsentFlowSettings() @ showFlow: " + enableConsentFlow);
        // This only warns; the values are still stored. After initialization they take effect only
        // if initializeSDK runs again.
        if (isInitializedSDK) {
            Log.w(CLASS_NAME, "setConsentFlowSettings() @ Consent flow settings must be done before SDK initialization.");
        }

        this.enableConsentFlow = enableConsentFlow;
        this.privacyUrl = privacyUrl;
        this.termsUrl = termsUrl;
    }

    /**
     * Use to debug/test the behavior of the Consent Flow.
     */
    public void setDebugUserGeographyGDPR() {
        Log.d(CLASS_NAME, "setDebugUserGeographyGDPR()");
        if (isInitializedSDK) {
            Log.w(CLASS_NAME, "setDebugUserGeographyGDPR() @ Consent flow debug settings must be done before SDK initialization.");
        }

        // One-way switch. Nothing shown here turns it back off.
        this.enableDebugUserGeographyGDPR = true;
    }

    public boolean isMuted() {
        return AppLovinSdk.getInstance(getActivity()).getSettings().isMuted();
    }

    public void setMute(Boolean muted) {
        AppLovinSdk.getInstance(getActivity()).getSettings().setMuted(muted);
    }

    /**
     * Show AppLovin MAX Mediation Debugger.
     */
    public void showMediationDebugger() {
        AppLovinSdk.getInstance(getActivity()).showMediationDebugger();
    }

    /**
     * Set whether Mediation Debugger can show Custom Creative Debugger.
     */
    public void setCreativeDebuggerEnabled(Boolean enabled) {
        AppLovinSdk.getInstance(getActivity()).getSettings().setCreativeDebuggerEnabled(enabled);
    }

    /**
     * Initialize interstitial ad.
     * @param adUnitId  The Ad unit identifier for interstitial ad.
     */
    public void initializeInterstitialAd(String adUnitId) {
        // Must be called before load or show. Until then, those calls only log and return, with no
        // event sent.
        interstitialAd = new MaxInterstitialAd(adUnitId);
        interstitialAd.setListener(this);
        interstitialAd.setRevenueListener(this);
    }

    /**
     * Returns the state of interstitial ad.
     * @return Ad ready status. If true then can showing interstitial ad.
     */
    public boolean isReadyInterstitialAd() {
        if (interstitialAd == null) {
            Log.i(CLASS_NAME, "isReadyInterstitialAd() @ InterstitialAd is null.");
            return false;
        }
        return interstitialAd.isReady();
    }

    /**
     * Loading start at interstitial ad.
     */
    public void loadInterstitialAd() {
        if (interstitialAd == null) {
            Log.i(CLASS_NAME, "loadInterstitialAd() @ InterstitialAd is null.");
            return;
        }
        interstitialAd.loadAd();
    }

    /**
     * Showing interstitial ad.
     */
    public void showInterstitialAd() {
        if (interstitialAd == null) {
            Log.i(CLASS_NAME, "showInterstitialAd() @ InterstitialAd is null.");
            return;
        }
        // Showing is skipped when nothing is loaded. The caller gets no didFailToDisplay event,
        // only a log line.
        if (interstitialAd.isReady() == false) {
            Log.i(CLASS_NAME, "showInterstitialAd() @ InterstitialAd is not ready.");
            return;
        }
        interstitialAd.showAd(getActivity());
    }

    /**
     * Initialize rewarded ad.
     * @param adUnitId  The Ad unit identifier for rewarded ad.
     */
    public void initializeRewardedAd(String adUnitId) {
        // Obtained through getInstance rather than constructed, unlike the interstitial. The same
        // listeners are attached the same way.
        rewardedAd = MaxRewardedAd.getInstance(adUnitId);
        rewardedAd.setListener(this);
        rewardedAd.setRevenueListener(this);
    }

    /**
     * Returns the state of rewarded ad.
     * @return Ad ready status. If true then can showing rewarded ad.
     */
    public boolean isReadyRewardedAd() {
        if (rewardedAd == null) {
            Log.i(CLASS_NAME, "isReadyRewardedAd() @ RewardedAd is null.");
            return false;
        }
        return rewardedAd.isReady();
    }

    /**
     * Loading start at rewarded ad.
     */
    public void loadRewardedAd() {
        if (rewardedAd == null) {
            Log.i(CLASS_NAME, "loadRewardedAd() @ RewardedAd is null.");
            return;
        }
        rewardedAd.loadAd();
    }

    /**
     * Showing rewarded ad.
     */
    public void showRewardedAd() {
        if (rewardedAd == null) {
            Log.i(CLASS_NAME, "showRewardedAd() @ RewardedAd is null.");
            return;
        }
        if (rewardedAd.isReady() == false) {
            Log.i(CLASS_NAME, "showRewardedAd() @ RewardedAd is not ready.");
            return;
        }
        rewardedAd.showAd(getActivity());
    }

    /**
     * Create Banner view.
     * <p>
     * After created, the banner is displayed ( show ) automatically.
     * @param adUnitId  The Ad unit identifier for banner ad.
     * @param position  Position string. Supported string value of bellow.
     *                  top_center top_left top_right centered 
     *                  bottom_left bottom_center bottom_right 
     *                  center_right center_left
     */
    public void createBanner(String adUnitId, String position) {
        Log.d(CLASS_NAME, "createBanner() @ AdUnitId:" + adUnitId + ", Position:" + position);

        final Activity activity = getActivity();

        /**
         * If the banner already exists, only update its layout position.
         */
        if (bannerView != null) {
            // Height is recomputed from the current adaptive banner size. The adUnitId passed in
            // is ignored on this path, so the existing banner keeps its original unit.
            final int heightPx = AppLovinSdkUtils.dpToPx(activity, MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx);
            // An unsupported position yields -1, which FrameLayout treats as unspecified gravity
            // and places with its default.
            params.gravity = convertPositionToGravity(position);
            ((ViewGroup) bannerView.getParent()).updateViewLayout(bannerView, params);
            return;
        }

        // First creation. The banner is added to the screen and starts loading at once, with no
        // separate showBanner call needed.
        bannerView = new MaxAdView(adUnitId);
        bannerView.setPlacement("Footer");
        bannerView.setListener(this);
        bannerView.setRevenueListener(this);

        // Stretch to the width of the screen.
        final int heightPx = AppLovinSdkUtils.dpToPx(activity, MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight());
        bannerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx));

        // Turns on adaptive sizing for the banner, matching the adaptive height used for its
        // layout above.
        bannerView.setExtraParameter("adaptive_banner", "true");

        
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx);
        params.gravity = convertPositionToGravity(position);

        /**
         * Transparent background color.
         */
        bannerView.setBackgroundColor(Color.TRANSPARENT);

        // These params, with the gravity, replace the ones set on the view earlier. The banner is
        // drawn above content added before it.
        activity.addContentView(bannerView, params);

        bannerView.loadAd();
    }

    /**
     * Display ( show ) the banner.
     */
    public void showBanner(String adUnitId) {
        // adUnitId is used only in the log, because there is a single banner slot.
        if (bannerView == null) {
            Log.w(CLASS_NAME, "showBanner() @ Not found banner. AdUnitId:" + adUnitId);
            return;
        }

        bannerView.setVisibility(View.VISIBLE);
        bannerView.startAutoRefresh();
    }

    /**
     * Hide a banner.
     */
    public void hideBanner(String adUnitId) {
        if (bannerView == null) {
            Log.w(CLASS_NAME, "hideBanner() @ Not found banner. AdUnitId:" + adUnitId);
            return;
        }

        // GONE frees the banner's layout space. Auto-refresh is stopped so a hidden banner does
        // not keep fetching ads.
        bannerView.setVisibility(View.GONE);
        bannerView.stopAutoRefresh();
    }

    /**
     * Destroy the banner. This operation is irreversible.
     */
    public void destroyBanner(String adUnitId) {
        if (bannerView == null) {
            Log.w(CLASS_NAME, "destroyBanner() @ Not found banner. AdUnitId:" + adUnitId);
            return;
        }

        // After this, createBanner builds a fresh banner instead of taking the reposition path.
        bannerView.destroy();
        bannerView = null;
    }

    /**
     * Create a banner of MRec size.
     * <p>
     * After created, the MRec is added to the screen and starts loading. Please call show mrec method if need to displays on the screen.
     * @param adUnitId  The Ad unit identifier for MRec ad.
     */
    public void createMRec(String adUnitId) {
        Log.d(CLASS_NAME, "createMRec() AdUnitId:" + adUnitId);

        Activity activity = getActivity();

        // A second create replaces the earlier MRec and its dummy view.
        if (mrecView != null) {
            destroyMRec(adUnitId);
        }

        // Add a dummy view to layout.
        mrecDummyView = new View(activity);
        // Starts hidden and becomes visible only together with the MRec in showMRec.
        mrecDummyView.setVisibility(View.INVISIBLE);
        // ARGB color with alpha 1 of 255, so the view is almost but not fully transparent.
        mrecDummyView.setBackgroundColor(0x01000000);
        mrecDummyView.setClickable(false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Added before the MRec, so the MRec is drawn on top of it.
        activity.addContentView(mrecDummyView, params);


        // Unlike the banner, the MRec is not hidden after loadAd, yet the dummy stays invisible
        // until showMRec.
        mrecView = new MaxAdView(adUnitId, MaxAdFormat.MREC);
        mrecView.setPlacement("MRec");
        mrecView.setListener(this);
        mrecView.setRevenueListener(this);

        // MRec size in pixels
        mrecViewWidth = AppLovinSdkUtils.dpToPx(activity, 300);
        mrecViewHeight = AppLovinSdkUtils.dpToPx(activity, 250);

        // Transparent background.
        mrecView.setBackgroundColor(Color.TRANSPARENT);

        activity.addContentView(mrecView, new FrameLayout.LayoutParams(mrecViewWidth, mrecViewHeight));

        mrecView.loadAd();
    }

    /**
     * Changing settings for MRec view.
     * @param adUnitId  The Ad unit identifier for MRec ad.
     * @param width     Width ratio to the screen width.
     * @param centerX   Center position of X on the screen.
     * @param centerY   Center position of Y on the screen.
     */
    public void updateMRecPosition(String adUnitId, float width, int centerX, int centerY) {
        // Example: a 1080 px wide screen at density 3 gives mrecViewWidth 900 and mrecViewHeight
        // 750. With width 0.5, scale = 1080 * 0.5 / 900 = 0.6, so the dummy becomes 540x450 with
        // its top-left at (centerX-270, centerY-225).
        Log.i(CLASS_NAME, "updateMRecPosition() @ AdUnitId:" + adUnitId + ", Width:" + width + ", CenterX:" + centerX + ", CenterY:" + centerY);
        if (mrecView == null) {
            Log.w(CLASS_NAME, "updateMRecPosition() @ Not found MRec. AdUnitId:" + adUnitId);
            return;
        }

        // The size is changed by scaling.
        final float scale = GGUtils.getScreenWidth(getActivity()) * width / mrecViewWidth;

        // Set for dummy view.
        mrecDummyView.setLayoutParams(new FrameLayout.LayoutParams((int) (mrecViewWidth * scale), (int) (mrecViewHeight * scale)));
        // The dummy is positioned by its scaled size because its layout size is the scaled one.
        mrecDummyView.setX(centerX - ((mrecViewWidth * scale) / 2));
        mrecDummyView.setY(centerY - ((mrecViewHeight * scale) / 2));

        // Set for MRec.
        mrecView.setScaleX(scale);
        mrecView.setScaleY(scale);
        // The MRec is positioned by its unscaled size. Scaling pivots on the view's center by
        // default, so the drawn 540x450 ad lands on the same rectangle as the dummy.
        mrecView.setX(centerX - (mrecViewWidth / 2f));
        mrecView.setY(centerY - (mrecViewHeight / 2f));
    }

    /**
     * Show the MRec on the screen.
     */
    public void showMRec(String adUnitId) {
        Log.i(CLASS_NAME, "showMRec() @ AdUnitId:" + adUnitId);
        if (mrecView == null) {
            Log.w(CLASS_NAME, "showMRec() @ Not found MRec. AdUnitId:" + adUnitId);
            return;
        }

        // The dummy and the MRec are shown together. Auto-refresh resumes only while the MRec is
        // visible.
        mrecDummyView.setVisibility(View.VISIBLE);
        mrecView.setVisibility(View.VISIBLE);
        mrecView.startAutoRefresh();
    }

    /**
     * Hide the MRec on the screen.
     */
    public void hideMRec(String adUnitId) {
        if (mrecView == null) {
            Log.w(CLASS_NAME, "hideMRec() @ Not found MRec. AdUnitId:" + adUnitId);
            return;
        }

        // The MRec uses GONE, but the dummy goes back to INVISIBLE, the same state createMRec
        // leaves it in.
        mrecView.setVisibility(View.GONE);
        mrecView.stopAutoRefresh();

        mrecDummyView.setVisibility(View.INVISIBLE);
    }

    /**
     * Destroy the MRec. This operation is irreversible.
     */
    public void destroyMRec(String adUnitId) {
        if (mrecView == null) {
            Log.w(CLASS_NAME, "destroyMRec() @ Not found MRec. AdUnitId:" + adUnitId);
            return;
        }

        mrecView.destroy();
        ((ViewGroup) mrecView.getParent()).removeView(mrecView);
        mrecView = null;
        // The dummy leaves the layout together with the MRec.
        ((ViewGroup) mrecDummyView.getParent()).removeView(mrecDummyView);
        mrecDummyView = null;
    }

    /**
     * Convert Position text into integer value.
     * <p>
     * This method to convert to FrameLayout.LayoutParams.gravity value.
     * Supported string value is:
     *              top_center top_left top_right centered
     *              bottom_left bottom_center bottom_right
     *              center_right center_left
     * @param position  Position string.
     * @return  gravity integer value. If can't convert then return -1.
     */
    private int convertPositionToGravity(String position) {
        // -1 is returned for any string not listed, including a differently cased one. A null
        // position throws from the switch.
        int gravity = -1;
        switch (position) {
            case "top_center":
                gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                break;
            case "top_left":
                // START and END follow layout direction, so "left" and "right" swap sides in
                // right-to-left layouts.
                gravity = Gravity.TOP | Gravity.START;
                break;
            case "top_right":
                gravity = Gravity.TOP | Gravity.END;
                break;
            case "centered":
                gravity = Gravity.CENTER;
                break;
            case "bottom_left":
                gravity = Gravity.BOTTOM | Gravity.START;
                break;
            case "bottom_center":
                gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;
            case "bottom_right":
                gravity = Gravity.BOTTOM | Gravity.END;
                break;
            case "center_right":
                gravity = Gravity.CENTER_VERTICAL | Gravity.END;
                break;
            case "center_left":
                gravity = Gravity.CENTER_VERTICAL | Gravity.START;
                break;
            default:
                Log.w(CLASS_NAME, "convertPositionToGravity() @ Not supported position. Position:" + position);
                break;
        }
        return gravity;
    }

    /**
     * Make a AD status message.
     * @return  formatted message text.
     */
    public String makeMessage(MaxAd ad) {
        // Every callback that has a MaxAd builds its event level with this format, so ActionScript
        // can parse all of them the same way.
        return "AdUnitID:" + ad.getAdUnitId()
                + ", AdNetworkName:" + ad.getNetworkName()
                + ", Placement:" + ad.getPlacement()
                + ", CreativeId:" + ad.getCreativeId()
                + ", DspName:" + ad.getDspName()
                + ", AdFormat:" + ad.getFormat().getLabel()
                + ", Revenue:" + ad.getRevenue();
    }

    /**
     * This callback method is invoked when an ad is loaded.
     *
     * @param ad - The ad that was loaded.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {
        String message = makeMessage(ad);
        Log.d(CLASS_NAME, "onAdLoaded() @ " + message);
        dispatchStatusEventAsync("didLoad", message);
    }

    /**
     * This callback method is invoked when an ad could not be loaded.
     *
     * @param adUnitId     - The ad unit ID of the ad that failed to load.
     * @param error        - The error describing the load failure.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // No MaxAd exists when loading fails, so this message starts from the ad unit ID and
        // includes the adapter failure details.
        String message = "AdUnitID:" + adUnitId
                + ", ErrorCode:" + error.getCode()
                + ", ErrorMessage:" + error.getMessage()
                + ", ErrorAdapterMessage:" + error.getAdLoadFailureInfo();

        Log.e(CLASS_NAME, "onAdLoadFailed() @ " + message);
        dispatchStatusEventAsync("didFailToLoad", message);
    }

    /**
     * This callback method is invoked when an ad is displayed.
     *
     * @param ad - The ad that was displayed.
     */
    @Override
    public void onAdDisplayed(MaxAd ad) {
        String message = makeMessage(ad);
        Log.d(CLASS_NAME, "onAdDisplayed() @ " + message);
        dispatchStatusEventAsync("didDisplay", message);
    }

    /**
     * This callback method is invoked when an ad failed to display.
     *
     * @param ad - The ad that failed to display.
     * @param error - The error describing the display failure.
     */
    @Override
    public void onAdDisplayFailed(MaxAd  ad, MaxError error) {
        String message = makeMessage(ad)
                + ", ErrorCode:" + error.getCode()
                + ", ErrorMessage:" + error.getMessage();
        Log.e(CLASS_NAME, "onAdDisplayFailed() @ " + message);
        // The display-failure message is the standard ad message with the error code and message
        // appended.
        dispatchStatusEventAsync("didFailToDisplay", message);
    }

    /**
     * This callback method is invoked when an ad is hidden.
     *
     * @param ad - The ad that was hidden.
     */
    @Override
    public void onAdHidden(MaxAd ad) {
        String message = makeMessage(ad);
        Log.d(CLASS_NAME, "onAdHidden() @ " + message);
        dispatchStatusEventAsync("didHide", message);
    }

    /**
     * This callback method is invoked when an ad is clicked by the user.
     * @param ad - The ad that was clicked.
     */
    @Override
    public void onAdClicked(MaxAd ad) {
        String message = makeMessage(ad);
        Log.d(CLASS_NAME, "onAdClicked() @ " + message);
        dispatchStatusEventAsync("didClick", message);
    }

    /**
     * This callback method is invoked when the user has met a reward deliverable requirement.
     *
     * @param ad - The ad that has reached completion.
     * @param reward - The reward the user earned.
     */
    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        String message = makeMessage(ad);
        Log.d(CLASS_NAME, "onUserRewarded() @ " + message);
        dispatchStatusEventAsync("didRewardUser", message);
    }

    /**
     * This callback method is invoked when a banner ad is expanded.
     *
     * @param ad - The ad that has expanded.
     */
    @Override
    public void onAdExpanded(MaxAd ad) {
        String message = makeMessage(ad);
        Log.d(CLASS_NAME, "onAdExpanded() @ " + message);
        dispatchStatusEventAsync("didAdExpanded", message);
    }

    /**
     * This callback method is invoked when a banner ad is collapsed.
     *
     * @param ad - The ad that has collapsed.
     */
    @Override
    public void onAdCollapsed(MaxAd ad) {
        String message = makeMessage(ad);
        Log.d(CLASS_NAME, "onAdCollapsed() @ " + message);
        dispatchStatusEventAsync("didAdCollapsed", message);
    }

    /**
     * This callback forwards revenue information of an ad.
     * @param ad - The ad from which revenue was paid.
     */
    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        String message = makeMessage(ad);
        Log.d(CLASS_NAME, "onAdRevenuePaid() @ " + message);
        // Fired for banners, MRecs, interstitials and rewarded ads alike, since each registers
        // this context as its revenue listener.
        dispatchStatusEventAsync("didPayRevenue", message);
    }

}
