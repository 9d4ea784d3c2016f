/*
 * Checks the adapter's interstitial, rewarded video and banner paths under Robolectric, using a
 * fresh adapter and CallbackRecorder in each test. Configs come from unit() or from config() with
 * a key left out, which drives the success and failure paths. Assertions compare the exact
 * sequence of recorded listener callbacks and, for SDK start-up, the initialize lines logged under
 * the SDK's tag. Load-failure texts are checked down to the error code shown in parentheses.
 */
package com.ironsource.adapters.admob;

import static com.ironsource.mediationsdk.CallbackRecorder.config;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ironsource.mediationsdk.CallbackRecorder;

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
public class AdMobAdapterTest {

    /**
     * The ad unit the SDK fills in these tests. not-a-unit is rejected as an invalid request with
     * code 1.
     */
    private static final String UNIT = "ca-app-pub-123/456";

    private Activity activity;
    private AdMobAdapter adapter;
    private CallbackRecorder host;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = AdMobAdapter.startAdapter("AdMob");
        host = new CallbackRecorder();
    }

    /**
     * Config with the app ID and the given ad unit. sdkIsInitializedOnlyOnce expects this app ID
     * in the SDK initialize line.
     */
    private static JSONObject unit(String adUnitId) throws Exception {
        return config("appId", "ca-app-pub-1~2", "adUnitId", adUnitId);
    }

    /**
     * Lines logged under the SDK's tag. Each line is one SDK initialize call together with its app
     * ID.
     */
    private static List<String> sdkInits() {
        return ShadowLog.getLogsForTag("MobileAds").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * A shown ad is consumed, so ready turns false and the second show fails with 503. A
     * successful show records opened, show succeeded and closed, in that order.
     */
    @Test
    public void interstitialLoadsAndShowsOnce() throws Exception {
        adapter.initInterstitial(activity, "", "user1", unit(UNIT), host.interstitial());
        adapter.loadInterstitial(unit(UNIT), host.interstitial());
        assertTrue(adapter.isInterstitialReady(unit(UNIT)));
        adapter.showInterstitial(unit(UNIT), host.interstitial());
        assertFalse(adapter.isInterstitialReady(unit(UNIT)));
        adapter.showInterstitial(unit(UNIT), host.interstitial());

        assertEquals(List.of("onInterstitialInitSuccess()", "onInterstitialAdReady()", "onInterstitialAdOpened()",
                "onInterstitialAdShowSucceeded()", "onInterstitialAdClosed()",
                "onInterstitialAdShowFailed(IronSourceError(503, Interstitial: no ads to show))"), host.calls);
    }

    /**
     * Init without appId fails with 501. The rejected unit fails to load with 502 and the SDK's
     * text for code 1. Loading UNIT, which was never initialized in this test, fails with invalid
     * adUnitId instead.
     */
    @Test
    public void interstitialLoadFailuresAreReported() throws Exception {
        adapter.initInterstitial(activity, "", "user1", config("adUnitId", UNIT), host.interstitial());
        adapter.initInterstitial(activity, "", "user1", unit("not-a-unit"), host.interstitial());
        adapter.loadInterstitial(unit("not-a-unit"), host.interstitial());
        adapter.loadInterstitial(unit(UNIT), host.interstitial());

        assertEquals(List.of("onInterstitialInitFailed(IronSourceError(501, Interstitial init failed: Missing params))",
                "onInterstitialInitSuccess()", "onInterstitialAdLoadFailed(IronSourceError(502, Invalid request( 1 )))",
                "onInterstitialAdLoadFailed(IronSourceError(502, invalid adUnitId))"), host.calls);
        assertFalse(adapter.isInterstitialReady(unit("not-a-unit")));
    }

    /**
     * ShadowLog.reset() clears the first load's logs. The second load of an already loaded unit
     * then reports ready without logging under ADAPTER_API, and the unit stays ready.
     */
    @Test
    public void loadedInterstitialIsReportedReadyWithoutANewRequest() throws Exception {
        adapter.initInterstitial(activity, "", "user1", unit(UNIT), host.interstitial());
        adapter.loadInterstitial(unit(UNIT), host.interstitial());
        ShadowLog.reset();

        adapter.loadInterstitial(unit(UNIT), host.interstitial());

        assertEquals(List.of("onInterstitialInitSuccess()", "onInterstitialAdReady()", "onInterstitialAdReady()"), host.calls);
        assertTrue(ShadowLog.getLogsForTag("ADAPTER_API").isEmpty());
        assertTrue(adapter.isInterstitialReady(unit(UNIT)));
    }

    /**
     * AdMobAdapter$10 is built directly with the unit, so onAdFailedToLoad can be fed raw codes.
     * Codes 0, 2 and 3 map to names, and 7 has no name of its own, so it gets Unknown error. Each
     * text ends with its code in parentheses.
     */
    @Test
    public void sdkErrorCodesAreNamed() throws Exception {
        adapter.initInterstitial(activity, "", "user1", unit(UNIT), host.interstitial());
        AdMobAdapter$10 adListener = new AdMobAdapter$10(adapter, UNIT);
        for (int errorCode : new int[]{0, 2, 3, 7}) {
            adListener.onAdFailedToLoad(errorCode);
        }

        assertEquals(List.of("onInterstitialInitSuccess()", "onInterstitialAdLoadFailed(IronSourceError(502, Internal error( 0 )))",
                "onInterstitialAdLoadFailed(IronSourceError(502, Network error( 2 )))",
                "onInterstitialAdLoadFailed(IronSourceError(502, No fill( 3 )))",
                "onInterstitialAdLoadFailed(IronSourceError(502, Unknown error( 7 )))"), host.calls);
    }

    /**
     * Init with a good unit makes video available, and fetch reports true again. The rejected unit
     * reports false and then a load failure with code 1. A config without adUnitId only reports
     * false.
     */
    @Test
    public void rewardedVideoLoadsAndFetchesAgain() throws Exception {
        adapter.initRewardedVideo(activity, "", "user1", unit(UNIT), host.rewardedVideo());
        assertTrue(adapter.isRewardedVideoAvailable(unit(UNIT)));
        adapter.fetchRewardedVideo(unit(UNIT));
        adapter.initRewardedVideo(activity, "", "user1", unit("not-a-unit"), host.rewardedVideo());
        adapter.initRewardedVideo(activity, "", "user1", config("appId", "ca-app-pub-1~2"), host.rewardedVideo());

        assertFalse(adapter.isRewardedVideoAvailable(unit("not-a-unit")));
        assertEquals(List.of("onRewardedVideoAvailabilityChanged(true)", "onRewardedVideoAvailabilityChanged(true)",
                "onRewardedVideoAvailabilityChanged(false)", "onRewardedVideoLoadFailed(IronSourceError(1, Invalid request( 1 )))",
                "onRewardedVideoAvailabilityChanged(false)"), host.calls);
    }

    /**
     * Banner init needs only appId, and the SDK is initialized with exactly that app ID.
     */
    @Test
    public void bannerInitInitializesTheSdkWithTheAppId() throws Exception {
        adapter.initBanners(activity, "", "user1", config("appId", "ca-app-pub-3~4"), host.banner());

        assertEquals(List.of("onBannerInitSuccess()"), host.calls);
        assertEquals(List.of("initialize appId = ca-app-pub-3~4"), sdkInits());
    }

    /**
     * Only the first init, here the interstitial, logs an initialize line. The later inits, even
     * with a different appId, add none.
     */
    @Test
    public void sdkIsInitializedOnlyOnce() throws Exception {
        adapter.initInterstitial(activity, "", "user1", unit(UNIT), host.interstitial());
        adapter.initRewardedVideo(activity, "", "user1", unit(UNIT), host.rewardedVideo());
        adapter.initBanners(activity, "", "user1", config("appId", "ca-app-pub-3~4"), host.banner());

        assertEquals(List.of("initialize appId = ca-app-pub-1~2"), sdkInits());
    }
}
