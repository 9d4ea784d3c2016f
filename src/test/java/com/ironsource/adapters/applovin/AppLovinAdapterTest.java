/*
 * Tests the adapter's interstitial, rewarded video and banner paths under Robolectric against
 * recorded host callbacks. The SDK start finishes on the main looper, so some tests idle the
 * looper, directly or through startSdk(), before asserting. Loads asked for before that point wait
 * until the start completes. The zone nofill stands for a zone with no fill, answered as error
 * 204. Some tests build the adapter's listener classes directly to feed them raw error codes,
 * clicks or playback events.
 */
package com.ironsource.adapters.applovin;

import static com.ironsource.mediationsdk.CallbackRecorder.config;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.ironsource.mediationsdk.CallbackRecorder;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppLovinAdapterTest {

    /**
     * Zone that fills in these tests. The string nofill is used wherever a zone must return no
     * fill.
     */
    private static final String ZONE = "0123456789abcdef";

    private Activity activity;
    private AppLovinAdapter adapter;
    private CallbackRecorder host;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = AppLovinAdapter.startAdapter("AppLovin");
        host = new CallbackRecorder();
    }

    /**
     * Config with the SDK key and the given zone. Tests that need a missing key call config()
     * without sdkKey.
     */
    private static JSONObject zone(String zoneId) throws Exception {
        return config("sdkKey", "key1", "zoneId", zoneId);
    }

    /**
     * Inits an interstitial and idles the looper so the SDK start completes. It then clears the
     * recorded calls, so the test's expected list holds only what follows.
     */
    private void startSdk() throws Exception {
        adapter.initInterstitial(activity, "", "user1", zone(ZONE), host.interstitial());
        shadowOf(Looper.getMainLooper()).idle();
        host.calls.clear();
    }

    /**
     * Three inits run before the looper does. The one without sdkKey fails with 501 straight away.
     * After idling, each of the other two succeeds once on its own recorder, and initializeSdk is
     * logged only once.
     */
    @Test
    public void sdkStartsOnceAndEachInterstitialInitSucceedsOnce() throws Exception {
        CallbackRecorder second = new CallbackRecorder();
        adapter.initInterstitial(activity, "", "user1", config("zoneId", ZONE), host.interstitial());
        adapter.initInterstitial(activity, "", "user1", zone(ZONE), host.interstitial());
        adapter.initInterstitial(activity, "", "user1", zone("fedcba9876543210"), second.interstitial());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("onInterstitialInitFailed(IronSourceError(501, Interstitial init failed: Missing params))",
                "onInterstitialInitSuccess()"), host.calls);
        assertEquals(List.of("onInterstitialInitSuccess()"), second.calls);
        assertEquals(1, ShadowLog.getLogsForTag("AppLovinSdk").stream().filter(log -> log.msg.equals("initializeSdk")).count());
    }

    /**
     * A load asked for before the SDK start records nothing. Idling the looper completes the
     * start, reports init success and then performs the waiting load, so the ad is ready.
     */
    @Test
    public void loadAskedBeforeTheSdkIsUpIsMadeWhenItIs() throws Exception {
        adapter.initInterstitial(activity, "", "user1", zone(ZONE), host.interstitial());
        adapter.loadInterstitial(zone(ZONE), host.interstitial());
        assertEquals(List.of(), host.calls);

        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("onInterstitialInitSuccess()", "onInterstitialAdReady()"), host.calls);
        assertTrue(adapter.isInterstitialReady(zone(ZONE)));
    }

    /**
     * One load makes the ad ready. The first show records opened, show succeeded and closed, and
     * the second fails with 503 because the ad was used up.
     */
    @Test
    public void interstitialLoadsAndShowsOnce() throws Exception {
        startSdk();
        adapter.loadInterstitial(zone(ZONE), host.interstitial());
        assertTrue(adapter.isInterstitialReady(zone(ZONE)));
        adapter.showInterstitial(zone(ZONE), host.interstitial());
        adapter.showInterstitial(zone(ZONE), host.interstitial());

        assertEquals(List.of("onInterstitialAdReady()", "onInterstitialAdOpened()", "onInterstitialAdShowSucceeded()",
                "onInterstitialAdClosed()", "onInterstitialAdShowFailed(IronSourceError(503, Interstitial: no ads to show))"), host.calls);
    }

    /**
     * A nofill zone still inits successfully, but its load fails with 502, carrying code 204 and
     * No fill, and the ad is not ready.
     */
    @Test
    public void interstitialOfAZoneThatDoesNotFillFailsToLoad() throws Exception {
        startSdk();
        adapter.initInterstitial(activity, "", "user1", zone("nofill"), host.interstitial());
        adapter.loadInterstitial(zone("nofill"), host.interstitial());

        assertEquals(List.of("onInterstitialInitSuccess()", "onInterstitialAdLoadFailed(IronSourceError(502, error = 204, No fill))"),
                host.calls);
        assertFalse(adapter.isInterstitialReady(zone("nofill")));
    }

    /**
     * InterstitialAdLoadListener is built directly, so failedToReceiveAd can be fed raw codes
     * without starting the SDK. Codes -1, -102 and -103 have their own texts, and 5 gets Unknown
     * error.
     */
    @Test
    public void errorCodesAreMappedToText() {
        InterstitialAdLoadListener loadListener = new InterstitialAdLoadListener(adapter, ZONE, host.interstitial());
        for (int errorCode : new int[]{-1, -102, -103, 5}) {
            loadListener.failedToReceiveAd(errorCode);
        }

        assertEquals(List.of("onInterstitialAdLoadFailed(IronSourceError(502, error = -1, Unspecified error))",
                "onInterstitialAdLoadFailed(IronSourceError(502, error = -102, Fetch ad timeout))",
                "onInterstitialAdLoadFailed(IronSourceError(502, error = -103, No network))",
                "onInterstitialAdLoadFailed(IronSourceError(502, error = 5, Unknown error))"), host.calls);
    }

    /**
     * AppLovinAdapter$9 looks up the interstitial listener by the ad's zone. An unknown zone has
     * no listener, so only the click for ZONE is recorded.
     */
    @Test
    public void clicksOfAZoneWithoutAnInterstitialListenerAreDropped() throws Exception {
        startSdk();
        AppLovinAdapter$9 clickListener = new AppLovinAdapter$9(adapter);
        clickListener.adClicked(() -> "unknownZone");
        clickListener.adClicked(() -> ZONE);

        assertEquals(List.of("onInterstitialAdClicked()"), host.calls);
    }

    /**
     * Init makes video available. One show records started, ended and rewarded, and a second show
     * fails with 503. Fetch reports true again, a nofill zone reports false followed by a load
     * failure with code 204, and a config without sdkKey only reports false.
     */
    @Test
    public void rewardedVideoLoadsShowsAndRewards() throws Exception {
        adapter.initRewardedVideo(activity, "", "user1", zone(ZONE), host.rewardedVideo());
        assertTrue(adapter.isRewardedVideoAvailable(zone(ZONE)));
        adapter.showRewardedVideo(zone(ZONE), host.rewardedVideo());
        assertFalse(adapter.isRewardedVideoAvailable(zone(ZONE)));
        adapter.showRewardedVideo(zone(ZONE), host.rewardedVideo());
        adapter.fetchRewardedVideo(zone(ZONE));
        adapter.initRewardedVideo(activity, "", "user1", zone("nofill"), host.rewardedVideo());
        adapter.initRewardedVideo(activity, "", "user1", config("zoneId", ZONE), host.rewardedVideo());

        assertEquals(List.of("onRewardedVideoAvailabilityChanged(true)", "onRewardedVideoAdStarted()", "onRewardedVideoAdEnded()",
                "onRewardedVideoAdRewarded()", "onRewardedVideoAdShowFailed(IronSourceError(503, Rewarded Video: no ads to show))",
                "onRewardedVideoAvailabilityChanged(true)", "onRewardedVideoAvailabilityChanged(false)",
                "onRewardedVideoLoadFailed(IronSourceError(204, No fill( 204 )))", "onRewardedVideoAvailabilityChanged(false)"), host.calls);
    }

    /**
     * Ending playback with the flag set to false records ended but no reward. A declined view
     * records closed.
     */
    @Test
    public void partialWatchGetsNoRewardAndADeclinedViewCloses() throws Exception {
        adapter.initRewardedVideo(activity, "", "user1", zone(ZONE), host.rewardedVideo());
        host.calls.clear();
        AppLovinAd ad = () -> ZONE;
        new AppLovinAdapter$4(adapter).videoPlaybackEnded(ad, 99.0, false);
        new AppLovinAdapter$3(adapter).userDeclinedToViewAd(ad);

        assertEquals(List.of("onRewardedVideoAdEnded()", "onRewardedVideoAdClosed()"), host.calls);
    }

    /**
     * BANNER loads as 320x50 and RECTANGLE as 300x250 even with an empty zone, while LARGE is
     * rejected with 504. Reloading the named zone still loads 320x50, so the failed LARGE load did
     * not replace its banner. A click on that zone's view in bannerMap records clicked and then
     * left application.
     */
    @Test
    public void bannerLoadsReloadsAndReportsClicks() throws Exception {
        JSONObject named = zone("1111111111111111");
        adapter.initBanners(activity, "", "user1", named, host.banner());
        shadowOf(Looper.getMainLooper()).idle();
        adapter.loadBanner(new IronSourceBannerLayout(activity, ISBannerSize.BANNER), named, host.banner());
        adapter.loadBanner(new IronSourceBannerLayout(activity, ISBannerSize.RECTANGLE), zone(""), host.banner());
        adapter.loadBanner(new IronSourceBannerLayout(activity, ISBannerSize.LARGE), named, host.banner());
        adapter.reloadBanner(named);
        adapter.bannerMap.get("1111111111111111").performClick();

        assertEquals(List.of("onBannerInitSuccess()", "onBannerAdLoaded(AppLovinAdView, 320x50)",
                "onBannerAdLoaded(AppLovinAdView, 300x250)", "onBannerAdLoadFailed(IronSourceError(504, AppLovin: unsupported banner size))",
                "onBannerAdLoaded(AppLovinAdView, 320x50)", "onBannerAdClicked()", "onBannerAdLeftApplication()"), host.calls);
    }

    /**
     * A banner for a nofill zone fails with 502, carrying code 204 and No fill.
     */
    @Test
    public void bannerOfAZoneThatDoesNotFillFailsToLoad() throws Exception {
        startSdk();
        adapter.loadBanner(new IronSourceBannerLayout(activity, ISBannerSize.BANNER), zone("nofill"), host.banner());

        assertEquals(List.of("onBannerAdLoadFailed(IronSourceError(502, error = 204, No fill))"), host.calls);
    }
}
