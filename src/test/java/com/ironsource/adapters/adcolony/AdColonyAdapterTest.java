/*
 * Drives the adapter under Robolectric and checks its behaviour by exact expected lists. Each test
 * gets a fresh activity, adapter and CallbackRecorder, then calls init, load, show, reload or
 * destroy with JSON configs. It then compares the recorded listener callbacks, banner view sizes
 * or SDK log lines with what it expects. The recorder keeps one calls list for all three listener
 * types, so every expected list follows the order of the adapter calls across ad types. Banner
 * views show up in the layout only after the main looper is idled, while the other callbacks are
 * recorded as soon as the call returns.
 */
package com.ironsource.adapters.adcolony;

import static com.ironsource.mediationsdk.CallbackRecorder.config;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.ironsource.mediationsdk.CallbackRecorder;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IntegrationData;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdColonyAdapterTest {

    /**
     * Every zone the tests configure, passed as zoneIds by zone(). The consent test expects the
     * SDK's configure line to list them as rvZone, bannerZone, isZone, not in the order written
     * here, so that assertion must keep the logged order.
     */
    private static final String ZONES = "rvZone,isZone,bannerZone";

    private Activity activity;
    private AdColonyAdapter adapter;
    private CallbackRecorder host;

    /**
     * Runs before every test, so host.calls and the shadow log start each test with nothing from
     * an earlier one.
     */
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = AdColonyAdapter.startAdapter("AdColony");
        host = new CallbackRecorder();
    }

    /**
     * Builds a complete config from app ID, the requested zone and the whole zone list. Tests that
     * need a key to be missing build their config with config() directly.
     */
    private static JSONObject zone(String zoneId) throws Exception {
        return config("appID", "app1", "zoneId", zoneId, "zoneIds", ZONES);
    }

    /**
     * Messages that ShadowLog collected under the SDK's own tag, in the order they were logged.
     * ShadowLog.reset() empties them.
     */
    private static List<String> sdkLog() {
        return ShadowLog.getLogsForTag("AdColony").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * Pins the adapter version, the core SDK version string and the integration data, whose
     * activities array has two entries.
     */
    @Test
    public void reportsVersionsAndIntegrationData() {
        IntegrationData data = AdColonyAdapter.getIntegrationData(activity);

        assertEquals("4.3.0", adapter.getVersion());
        assertEquals("stand-in", adapter.getCoreSDKVersion());
        assertEquals("AdColony", data.name);
        assertEquals("4.3.0", data.version);
        assertEquals(2, data.activities.length);
    }

    /**
     * Init alone makes the zone available. The first show records opened, started, rewarded and
     * closed, and afterwards the zone is no longer available. The second show, with nothing
     * loaded, fails with 503, and the recorder then sees availability change to false and then
     * back to true.
     */
    @Test
    public void rewardedVideoLoadsShowsAndRewards() throws Exception {
        adapter.initRewardedVideo(activity, "", "user1", zone("rvZone"), host.rewardedVideo());
        assertTrue(adapter.isRewardedVideoAvailable(zone("rvZone")));

        adapter.showRewardedVideo(zone("rvZone"), host.rewardedVideo());
        assertFalse(adapter.isRewardedVideoAvailable(zone("rvZone")));
        adapter.showRewardedVideo(zone("rvZone"), host.rewardedVideo());

        assertEquals(List.of("onRewardedVideoAvailabilityChanged(true)", "onRewardedVideoAdOpened()",
                "onRewardedVideoAdStarted()", "onRewardedVideoAdRewarded()", "onRewardedVideoAdClosed()",
                "onRewardedVideoAdShowFailed(IronSourceError(503, Rewarded Video: no ads to show))",
                "onRewardedVideoAvailabilityChanged(false)", "onRewardedVideoAvailabilityChanged(true)"), host.calls);
    }

    /**
     * Without zoneIds the only callback is availability false. Nothing is logged under the SDK
     * tag, so the SDK was neither configured nor asked for an ad.
     */
    @Test
    public void rewardedVideoWithoutZoneIdsIsUnavailableAndRequestsNothing() throws Exception {
        adapter.initRewardedVideo(activity, "", "user1", config("appID", "app1", "zoneId", "rvZone"), host.rewardedVideo());

        assertEquals(List.of("onRewardedVideoAvailabilityChanged(false)"), host.calls);
        assertTrue(sdkLog().isEmpty());
    }

    /**
     * The first bidding init lacks zoneId and fails with 501, and the second one succeeds.
     * loadVideo and fetchRewardedVideo each report availability true, which puts two true entries
     * at the end.
     */
    @Test
    public void biddingRewardedVideoInitsThenLoads() throws Exception {
        adapter.initRvForBidding(activity, "", "user1", config("appID", "app1"), host.rewardedVideo());
        adapter.initRvForBidding(activity, "", "user1", zone("rvZone"), host.rewardedVideo());
        adapter.loadVideo(zone("rvZone"), host.rewardedVideo(), "");
        adapter.fetchRewardedVideo(zone("rvZone"));

        assertEquals(List.of("onRewardedVideoInitFailed(IronSourceError(501, Rewarded Video init failed: missing parameters))",
                "onRewardedVideoInitSuccess()", "onRewardedVideoAvailabilityChanged(true)",
                "onRewardedVideoAvailabilityChanged(true)"), host.calls);
    }

    /**
     * initInterstitial without appID fails with 501. The bidding init with a full config succeeds,
     * and the three-argument load with empty server data makes the ad ready. The first show
     * records opened and closed, and showing again with nothing loaded fails with 503.
     */
    @Test
    public void interstitialLoadsAndShows() throws Exception {
        adapter.initInterstitial(activity, "", "user1", config("zoneId", "isZone"), host.interstitial());
        adapter.initInterstitialForBidding(activity, "", "user1", zone("isZone"), host.interstitial());
        adapter.loadInterstitial(zone("isZone"), host.interstitial(), "");
        assertTrue(adapter.isInterstitialReady(zone("isZone")));
        adapter.showInterstitial(zone("isZone"), host.interstitial());
        adapter.showInterstitial(zone("isZone"), host.interstitial());

        assertEquals(List.of("onInterstitialInitFailed(IronSourceError(501, Interstitial init failed: Missing params))",
                "onInterstitialInitSuccess()", "onInterstitialAdReady()", "onInterstitialAdOpened()", "onInterstitialAdClosed()",
                "onInterstitialAdShowFailed(IronSourceError(503, Interstitial: no ads to show))"), host.calls);
    }

    /**
     * A zone that is not in zoneIds gets no fill. The entry at index 1, right after init success,
     * is a 502 load failure naming that zone, and the interstitial stays not ready.
     */
    @Test
    public void interstitialOfAZoneNotConfiguredFailsToLoad() throws Exception {
        JSONObject other = config("appID", "app1", "zoneId", "otherZone", "zoneIds", ZONES);
        adapter.initInterstitial(activity, "", "user1", other, host.interstitial());
        adapter.loadInterstitial(other, host.interstitial());

        assertEquals("onInterstitialAdLoadFailed(IronSourceError(502, Interstitial load failed for AdColony: "
                + "request not filled - zoneId = otherZone))", host.calls.get(1));
        assertFalse(adapter.isInterstitialReady(other));
    }

    /**
     * ShadowLog.reset() drops the first load's logs, so the assertion below sees only the second
     * load. Because the ad is already cached, that load reports ready again and logs nothing under
     * INTERNAL.
     */
    @Test
    public void cachedInterstitialIsReportedReadyWithoutANewRequest() throws Exception {
        adapter.initInterstitial(activity, "", "user1", zone("isZone"), host.interstitial());
        adapter.loadInterstitial(zone("isZone"), host.interstitial());
        ShadowLog.reset();

        adapter.loadInterstitial(zone("isZone"), host.interstitial());

        assertEquals(List.of("onInterstitialInitSuccess()", "onInterstitialAdReady()", "onInterstitialAdReady()"), host.calls);
        assertTrue(ShadowLog.getLogsForTag("INTERNAL").isEmpty());
    }

    /**
     * Each requested size becomes the ad view's layout params: BANNER gives 320x50, RECTANGLE
     * gives 300x250, and the custom 400x60 is kept as given. The looper is idled after every load
     * because the view is in the layout only then.
     */
    @Test
    public void bannerLoadsIntoTheLayoutForEachSize() throws Exception {
        adapter.initBanners(activity, "", "user1", zone("bannerZone"), host.banner());
        int[][] expected = {{320, 50}, {300, 250}, {400, 60}};
        ISBannerSize[] sizes = {ISBannerSize.BANNER, ISBannerSize.RECTANGLE, new ISBannerSize(400, 60)};
        IronSourceBannerLayout layout = null;
        for (int i = 0; i < sizes.length; i++) {
            layout = new IronSourceBannerLayout(activity, sizes[i]);
            adapter.loadBanner(layout, zone("bannerZone"), host.banner());
            shadowOf(Looper.getMainLooper()).idle();
            View adView = layout.getChildAt(0);
            assertEquals(expected[i][0], adView.getLayoutParams().width);
            assertEquals(expected[i][1], adView.getLayoutParams().height);
        }
        // Reloading keeps a single child in the layout but replaces it with a new view instance,
        // which records a fourth onBannerAdLoaded.
        View loaded = layout.getChildAt(0);
        adapter.reloadBanner(zone("bannerZone"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, layout.getChildCount());
        assertTrue(layout.getChildAt(0) != loaded);
        // After destroy, a reload records nothing. A load with an empty zoneId fails with 502, and
        // its missing-param name is empty.
        adapter.destroyBanner(zone("bannerZone"));
        adapter.reloadBanner(zone("bannerZone"));
        adapter.loadBanner(new IronSourceBannerLayout(activity, ISBannerSize.BANNER), zone(""), host.banner());

        assertEquals(List.of("onBannerInitSuccess()", "onBannerAdLoaded()", "onBannerAdLoaded()", "onBannerAdLoaded()",
                "onBannerAdLoaded()", "onBannerAdLoadFailed(IronSourceError(502, Banner load failed for AdColony: missing param = ))"),
                host.calls);
    }

    /**
     * The layout is destroyed before the looper runs, so the pending fill is dropped: the layout
     * stays empty and no loaded callback follows init success.
     */
    @Test
    public void bannerFilledAfterDestroyIsIgnored() throws Exception {
        IronSourceBannerLayout layout = new IronSourceBannerLayout(activity, ISBannerSize.BANNER);
        adapter.initBanners(activity, "", "user1", zone("bannerZone"), host.banner());
        adapter.loadBanner(layout, zone("bannerZone"), host.banner());
        adapter.destroyBanner(zone("bannerZone"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, layout.getChildCount());
        assertEquals(List.of("onBannerInitSuccess()"), host.calls);
    }

    /**
     * The xlarge qualifier gives Robolectric a large screen, on which SMART resolves to 728x90.
     */
    @Test
    @Config(qualifiers = "xlarge")
    public void smartBannerIsALeaderboardOnALargeScreen() throws Exception {
        IronSourceBannerLayout layout = new IronSourceBannerLayout(activity, ISBannerSize.SMART);
        adapter.initBanners(activity, "", "user1", zone("bannerZone"), host.banner());
        adapter.loadBanner(layout, zone("bannerZone"), host.banner());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(728, layout.getChildAt(0).getLayoutParams().width);
        assertEquals(90, layout.getChildAt(0).getLayoutParams().height);
    }

    /**
     * Consent given before init is applied at configure time as consent string 1. Withdrawing it
     * afterwards resends the app options with 0, and age and gender reach the SDK as separate log
     * lines in call order.
     */
    @Test
    public void consentAgeAndGenderReachTheSdk() throws Exception {
        adapter.setConsent(true);
        adapter.initInterstitial(activity, "", "user1", zone("isZone"), host.interstitial());
        adapter.setConsent(false);
        adapter.setAge(30);
        adapter.setGender("female");

        assertEquals(List.of("configure appId = app1, zones = [rvZone, bannerZone, isZone]",
                "app options: user id = user1, GDPR required = true, consent string = 1",
                "app options: user id = user1, GDPR required = true, consent string = 0",
                "user age = 30", "user gender = female"), sdkLog());
    }
}
