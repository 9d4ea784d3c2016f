/*
 * Runs the AdColony, AdMob, AppLovin and Chartboost adapters and the Singular file bridge in one
 * Robolectric test. The test prints a transcript and asserts nothing, so it fails only when a call
 * throws. Each adapter section starts its adapter by reflection, builds unit configs with config()
 * and passes listeners from a CallbackRecorder made for that network. Where an SDK answers by
 * posting to the main looper, the section idles that looper before it reads the result.
 */
package com.ironsource.mediationsdk;

import static com.ironsource.mediationsdk.CallbackRecorder.config;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.safedk.android.internal.partials.SingularFilesBridge;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The example host: does the mediation host's part under Robolectric. It loads each adapter by
 * its class name, starts it through startAdapter by reflection, drives it through its ad units and
 * prints every callback (">>> [adapter] callback(arguments)") among the log lines of the adapters
 * and stand-ins. Run it with: mvn -q test -Dtest=ExampleHost
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {

    /**
     * Set by run() before any section runs; every init call, load and banner layout below uses
     * this one activity.
     */
    private Activity activity;

    @Test
    public void run() throws Exception {
        // Sends the android.util.Log lines that Robolectric captures to standard output, so SDK
        // and adapter log lines appear in order among the printed lines.
        ShadowLog.stream = System.out;
        // setup() takes the activity through create, start and resume before any adapter sees it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        runAdColony();
        runAdMob();
        runAppLovin();
        runChartboost();
        runSingularFilesBridge();
    }

    private void runAdColony() throws Exception {
        title("AdColony");
        AbstractAdapter adapter = start("com.ironsource.adapters.adcolony.AdColonyAdapter", "AdColony");
        CallbackRecorder host = new CallbackRecorder("AdColony");
        // getIntegrationData is static, so it is found on the adapter's class and invoked with a
        // null receiver; any other return type throws ClassCastException here.
        IntegrationData data = (IntegrationData) staticMethod(adapter, "getIntegrationData", Activity.class).invoke(null, activity);
        print("version " + adapter.getVersion() + ", core SDK " + adapter.getCoreSDKVersion() + ", integration "
                + data.name + " " + data.version + " " + String.join(" ", data.activities));
        adapter.setConsent(true);

        // zoneId picks this unit's zone, and zoneIds names the rewarded, interstitial and banner
        // zones of this section; AdColony.configure records the zones it gets and fills requests
        // only for those.
        JSONObject rewarded = config("appID", "app1", "zoneId", "rvZone", "zoneIds", "rvZone,isZone,bannerZone");
        adapter.initRewardedVideo(activity, "", "user1", rewarded, host.rewardedVideo());
        print("isRewardedVideoAvailable " + adapter.isRewardedVideoAvailable(rewarded));
        // Two shows in a row: AdColonyInterstitial.show() leaves its ad expired and returns false
        // after that, so the second call prints the answer for an ad already shown.
        adapter.showRewardedVideo(rewarded, host.rewardedVideo());
        adapter.showRewardedVideo(rewarded, host.rewardedVideo());
        adapter.fetchRewardedVideo(rewarded);
        adapter.initRvForBidding(activity, "", "user1", rewarded, host.rewardedVideo());
        adapter.loadVideo(rewarded, host.rewardedVideo(), "");
        // An appID with no zoneId, to print how the bidding init handles a missing zone.
        adapter.initRvForBidding(activity, "", "user1", config("appID", "app1"), host.rewardedVideo());

        JSONObject interstitial = config("appID", "app1", "zoneId", "isZone", "zoneIds", "rvZone,isZone,bannerZone");
        adapter.initInterstitial(activity, "", "user1", interstitial, host.interstitial());
        adapter.loadInterstitial(interstitial, host.interstitial());
        print("isInterstitialReady " + adapter.isInterstitialReady(interstitial));
        adapter.showInterstitial(interstitial, host.interstitial());
        adapter.showInterstitial(interstitial, host.interstitial());
        JSONObject unknownZone = config("appID", "app1", "zoneId", "unknownZone", "zoneIds", "unknownZone");
        adapter.initInterstitialForBidding(activity, "", "user1", unknownZone, host.interstitial());
        adapter.loadInterstitial(unknownZone, host.interstitial(), "");
        // No appID in this config, to print the init's answer for a missing app id.
        adapter.initInterstitial(activity, "", "user1", config("zoneId", "isZone"), host.interstitial());

        JSONObject banner = config("appID", "app1", "zoneId", "bannerZone", "zoneIds", "rvZone,isZone,bannerZone");
        adapter.initBanners(activity, "", "user1", banner, host.banner());
        for (ISBannerSize size : new ISBannerSize[]{ISBannerSize.BANNER, ISBannerSize.RECTANGLE, new ISBannerSize(400, 60)}) {
            IronSourceBannerLayout layout = new IronSourceBannerLayout(activity, size);
            adapter.loadBanner(layout, banner, host.banner());
            // AdColony.requestAdView answers through a main-looper post, so without this idle the
            // listener has not run and the layout is still empty.
            shadowOf(Looper.getMainLooper()).idle();
            // getChildAt(0) gives null when the layout has no child, which makes this line throw,
            // so it relies on the load having added a view.
            print(size.getDescription() + " layout holds " + layout.getChildCount() + " view of "
                    + layout.getChildAt(0).getLayoutParams().width + "x" + layout.getChildAt(0).getLayoutParams().height);
        }
        adapter.reloadBanner(banner);
        shadowOf(Looper.getMainLooper()).idle();
        // An empty zoneId with a fresh layout, to print the answer for a banner without a zone.
        adapter.loadBanner(new IronSourceBannerLayout(activity, ISBannerSize.BANNER), config("zoneId", ""), host.banner());
        adapter.destroyBanner(banner);

        adapter.setConsent(false);
        adapter.setAge(30);
        adapter.setGender("female");
    }

    private void runAdMob() throws Exception {
        title("AdMob");
        AbstractAdapter adapter = start("com.ironsource.adapters.admob.AdMobAdapter", "AdMob");
        CallbackRecorder host = new CallbackRecorder("AdMob");
        // appId has AdMob's app id form with a tilde, and adUnitId has the unit form with a slash;
        // later configs break one of these on purpose.
        JSONObject interstitial = config("appId", "ca-app-pub-1~2", "adUnitId", "ca-app-pub-123/456");
        adapter.initInterstitial(activity, "", "user1", interstitial, host.interstitial());
        adapter.loadInterstitial(interstitial, host.interstitial());
        print("isInterstitialReady " + adapter.isInterstitialReady(interstitial));
        adapter.showInterstitial(interstitial, host.interstitial());
        adapter.showInterstitial(interstitial, host.interstitial());
        adapter.loadInterstitial(config("adUnitId", "ca-app-pub-123/999"), host.interstitial());
        // An adUnitId with neither the prefix nor the slash, to print what init and load report
        // for it.
        JSONObject malformed = config("appId", "ca-app-pub-1~2", "adUnitId", "not-a-unit");
        adapter.initInterstitial(activity, "", "user1", malformed, host.interstitial());
        adapter.loadInterstitial(malformed, host.interstitial());
        adapter.initInterstitial(activity, "", "user1", config("appId", "ca-app-pub-1~2"), host.interstitial());

        JSONObject rewarded = config("appId", "ca-app-pub-1~2", "adUnitId", "ca-app-pub-123/789");
        adapter.initRewardedVideo(activity, "", "user1", rewarded, host.rewardedVideo());
        print("isRewardedVideoAvailable " + adapter.isRewardedVideoAvailable(rewarded));
        adapter.fetchRewardedVideo(rewarded);
        adapter.initRewardedVideo(activity, "", "user1", config("adUnitId", "not-a-unit"), host.rewardedVideo());

        // startAdapter is called again, and its result is used only for banners, with a different
        // app id.
        AbstractAdapter bannerAdapter = start("com.ironsource.adapters.admob.AdMobAdapter", "AdMob");
        bannerAdapter.initBanners(activity, "", "user1", config("appId", "ca-app-pub-3~4"), host.banner());
    }

    private void runAppLovin() throws Exception {
        title("AppLovin");
        AbstractAdapter adapter = start("com.ironsource.adapters.applovin.AppLovinAdapter", "AppLovin");
        CallbackRecorder host = new CallbackRecorder("AppLovin");
        // Both zone ids are 16 hex digits, which AppLovinAdService fills; two inits share one
        // sdkKey.
        JSONObject first = config("sdkKey", "key1", "zoneId", "0123456789abcdef");
        JSONObject second = config("sdkKey", "key1", "zoneId", "fedcba9876543210");
        adapter.initInterstitial(activity, "", "user1", first, host.interstitial());
        adapter.initInterstitial(activity, "", "user1", second, host.interstitial());
        print("load before the SDK is up, then let the main thread run");
        // initializeSdk answers through a main-looper post, so this load comes before the SDK
        // reports that it is up; the idle then runs that post and anything else already queued.
        adapter.loadInterstitial(first, host.interstitial());
        shadowOf(Looper.getMainLooper()).idle();
        print("isInterstitialReady " + adapter.isInterstitialReady(first));
        adapter.showInterstitial(first, host.interstitial());
        adapter.showInterstitial(first, host.interstitial());
        // nofill is not 16 hex digits, so AppLovinAdService answers failedToReceiveAd with
        // NO_FILL, 204.
        JSONObject noFill = config("sdkKey", "key1", "zoneId", "nofill");
        adapter.initInterstitial(activity, "", "user1", noFill, host.interstitial());
        adapter.loadInterstitial(noFill, host.interstitial());
        adapter.initInterstitial(activity, "", "user1", config("zoneId", "0123456789abcdef"), host.interstitial());

        JSONObject rewarded = config("sdkKey", "key1", "zoneId", "00000000000000aa");
        adapter.initRewardedVideo(activity, "", "user1", rewarded, host.rewardedVideo());
        print("isRewardedVideoAvailable " + adapter.isRewardedVideoAvailable(rewarded));
        // show() plays the ad, verifies the reward and clears the preloaded ad, so the fetch after
        // it starts with no ad ready.
        adapter.showRewardedVideo(rewarded, host.rewardedVideo());
        adapter.fetchRewardedVideo(rewarded);
        adapter.initRewardedVideo(activity, "", "user1", noFill, host.rewardedVideo());

        JSONObject banner = config("sdkKey", "key1", "zoneId", "1111111111111111");
        adapter.initBanners(activity, "", "user1", banner, host.banner());
        adapter.loadBanner(new IronSourceBannerLayout(activity, ISBannerSize.BANNER), banner, host.banner());
        adapter.loadBanner(new IronSourceBannerLayout(activity, ISBannerSize.RECTANGLE), config("sdkKey", "key1"), host.banner());
        adapter.loadBanner(new IronSourceBannerLayout(activity, ISBannerSize.LARGE), banner, host.banner());
        adapter.reloadBanner(banner);
        print("click the banner view the host was handed last");
        // Needs a banner load above to have handed the recorder a view; an AppLovinAdView with a
        // rendered ad reports adClicked and then adLeftApplication on this click.
        host.lastView.performClick();
    }

    private void runChartboost() throws Exception {
        title("Chartboost");
        AbstractAdapter adapter = start("com.ironsource.adapters.chartboost.ChartboostAdapter", "Chartboost");
        CallbackRecorder host = new CallbackRecorder("Chartboost");
        adapter.setPluginData("Unity", "2021.3");
        adapter.setConsent(true);
        JSONObject interstitial = config("appID", "cbApp", "appSignature", "cbSignature", "adLocation", "Default");
        JSONObject banner = config("appID", "cbApp", "appSignature", "cbSignature", "adLocation", "Banner");
        adapter.initInterstitial(activity, "", "user1", interstitial, host.interstitial());
        adapter.initBanners(activity, "", "user1", banner, host.banner());
        adapter.initInterstitial(activity, "", "user1", config("appID", "cbApp"), host.interstitial());
        adapter.loadInterstitial(interstitial, host.interstitial());
        IronSourceBannerLayout layout = new IronSourceBannerLayout(activity, ISBannerSize.BANNER);
        adapter.loadBanner(layout, banner, host.banner());
        print("layout holds " + layout.getChildCount() + " banner");
        adapter.loadBanner(new IronSourceBannerLayout(activity, ISBannerSize.LARGE), banner, host.banner());
        // destroyBanner twice with the same config; the child count printed afterwards shows
        // whether the first layout was emptied.
        adapter.destroyBanner(banner);
        adapter.destroyBanner(banner);
        print("layout holds " + layout.getChildCount() + " banner");
    }

    private void runSingularFilesBridge() throws Exception {
        title("SingularFilesBridge");
        File file = File.createTempFile("singular", ".txt");
        File renamed = new File(file.getParentFile(), file.getName() + ".renamed");
        print("exists " + SingularFilesBridge.fileExists(file) + ", name " + SingularFilesBridge.fileGetName(file)
                + ", path " + SingularFilesBridge.fileGetPath(file));
        print("renamed " + SingularFilesBridge.fileRenameTo(file, renamed) + ", old exists " + SingularFilesBridge.fileExists(file));
        try (RandomAccessFile randomAccessFile = SingularFilesBridge.randomAccessFileCtor(renamed, "rw")) {
            randomAccessFile.writeUTF("hello");
            // writeUTF leaves the file pointer after the written bytes, so it goes back to 0
            // before readUTF.
            randomAccessFile.seek(0);
            print("read back " + randomAccessFile.readUTF());
        }
        print("deleted " + SingularFilesBridge.fileDelete(renamed) + ", exists " + SingularFilesBridge.fileExists(renamed));
    }

    /**
     * Calls the public static startAdapter(String) with a null receiver; a class without it throws
     * NoSuchMethodException, and a result of another type throws ClassCastException.
     */
    private static AbstractAdapter start(String className, String providerName) throws Exception {
        Method startAdapter = Class.forName(className).getMethod("startAdapter", String.class);
        startAdapter.setAccessible(true);
        return (AbstractAdapter) startAdapter.invoke(null, providerName);
    }

    /**
     * getMethod searches public methods of the runtime class, inherited ones included; the callers
     * invoke the result with a null receiver, which works only for a static method.
     */
    private static Method staticMethod(AbstractAdapter adapter, String name, Class<?>... parameterTypes) throws Exception {
        Method method = adapter.getClass().getMethod(name, parameterTypes);
        method.setAccessible(true);
        return method;
    }

    /**
     * The leading newline puts a blank line before each section header.
     */
    private static void title(String name) {
        System.out.println("\n===== " + name + " =====");
    }

    /**
     * The --- prefix sets the host's own lines apart from the >>> callback lines and the log
     * output.
     */
    private static void print(String line) {
        System.out.println("--- " + line);
    }
}
