/*
 * Checks the adapter's SDK start, consent handling, interstitial loads and banner lifecycle under
 * Robolectric. Each test uses a fresh adapter and CallbackRecorder. Tests assert on recorded
 * callbacks and on the SDK lines logged under its tag, which reveal what reached the SDK and in
 * what order. Settings made before init are checked at SDK start, and settings made after init are
 * checked as separate log lines.
 */
package com.ironsource.adapters.chartboost;

import static com.ironsource.mediationsdk.CallbackRecorder.config;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ironsource.mediationsdk.CallbackRecorder;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChartboostAdapterTest {

    private Activity activity;
    private ChartboostAdapter adapter;
    private CallbackRecorder host;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = ChartboostAdapter.startAdapter("Chartboost");
        host = new CallbackRecorder();
    }

    /**
     * Config with app ID, app signature and the given ad location. The first init in
     * initSetsUpTheSdkOnceAndBothAdUnitsSucceed leaves out appSignature.
     */
    private static JSONObject location(String location) throws Exception {
        return config("appID", "cbApp", "appSignature", "cbSignature", "adLocation", location);
    }

    /**
     * Lines logged under the SDK's tag, in order, showing what the adapter passed to the SDK.
     */
    private static List<String> sdkLog() {
        return ShadowLog.getLogsForTag("Chartboost").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * Plugin data and consent set before init are held until the SDK starts.
     * restrictDataCollection is the inverse of consent, so true gives false. Init without
     * appSignature fails with 501. The start lines appear only once, even though a banner init and
     * another interstitial init follow.
     */
    @Test
    public void initSetsUpTheSdkOnceAndBothAdUnitsSucceed() throws Exception {
        adapter.setPluginData("Unity", "2021.3");
        adapter.setConsent(true);
        adapter.initInterstitial(activity, "", "user1", config("appID", "cbApp", "adLocation", "Default"), host.interstitial());
        adapter.initInterstitial(activity, "", "user1", location("Default"), host.interstitial());
        adapter.initBanners(activity, "", "user1", location("Banner"), host.banner());
        adapter.initInterstitial(activity, "", "user1", location("Other"), host.interstitial());

        assertEquals(List.of("onInterstitialInitFailed(IronSourceError(501, Interstitial init failed: Missing params))",
                "onInterstitialInitSuccess()", "onBannerInitSuccess()", "onInterstitialInitSuccess()"), host.calls);
        assertEquals(List.of("restrictDataCollection = false", "startWithAppId appId = cbApp, appSignature = cbSignature",
                "framework = CBFrameworkUnity 2021.3", "mediation = CBMediationironSource 6.16.1, adapter 4.3.2",
                "custom id = user1", "auto cache ads = true"), sdkLog());
    }

    /**
     * Consent changed after init is sent to the SDK immediately. false gives
     * restrictDataCollection = true as the last log line.
     */
    @Test
    public void consentAfterInitGoesStraightToTheSdk() throws Exception {
        adapter.initInterstitial(activity, "", "user1", location("Default"), host.interstitial());
        adapter.setConsent(false);

        assertEquals("restrictDataCollection = true", sdkLog().get(sdkLog().size() - 1));
    }

    /**
     * Default caches and reports ready. An empty location fails with 502 and NO_AD_FOUND.
     */
    @Test
    public void interstitialCachesAndFailuresAreReported() throws Exception {
        adapter.initInterstitial(activity, "", "user1", location("Default"), host.interstitial());
        adapter.loadInterstitial(location("Default"), host.interstitial());
        adapter.loadInterstitial(location(""), host.interstitial());

        assertEquals(List.of("onInterstitialInitSuccess()", "onInterstitialAdReady()",
                "onInterstitialAdLoadFailed(IronSourceError(502, Interstitial load failed for Chartboost: NO_AD_FOUND))"), host.calls);
    }

    /**
     * The BANNER ad is in the layout as soon as loadBanner returns, with no looper idle. LARGE is
     * rejected with 504. Destroying twice logs detachBanner() only once and leaves the first
     * layout empty.
     */
    @Test
    public void bannerStandsInTheLayoutUntilDestroyed() throws Exception {
        IronSourceBannerLayout layout = new IronSourceBannerLayout(activity, ISBannerSize.BANNER);
        adapter.initBanners(activity, "", "user1", location("Banner"), host.banner());
        adapter.loadBanner(layout, location("Banner"), host.banner());
        assertEquals(1, layout.getChildCount());
        adapter.loadBanner(new IronSourceBannerLayout(activity, ISBannerSize.LARGE), location("Banner"), host.banner());
        adapter.destroyBanner(location("Banner"));
        adapter.destroyBanner(location("Banner"));

        assertEquals(0, layout.getChildCount());
        assertEquals(List.of("onBannerInitSuccess()", "onBannerAdLoaded()",
                "onBannerAdLoadFailed(IronSourceError(504, Chartboost: unsupported banner size))"), host.calls);
        assertEquals(1, ShadowLog.getLogsForTag("ADAPTER_API").stream().filter(log -> log.msg.equals("detachBanner()")).count());
    }
}
