/*
 * Connects the mediation SDK's rewarded video and interstitial calls to Google Mobile Ads, keying
 * all per-placement state by the ad unit id read from each call's config JSON. Rewarded video init
 * stores the unit's listener, starts MobileAds once and begins a first load. Interstitial init,
 * interstitial load and banner init hand their work to runnables that run on the activity's UI
 * thread. The readiness checks only read the ready-flag maps, which this class itself never sets
 * to true. The static accessors at the end expose those maps, the listener maps and mActivity to
 * the classes AdMobAdapter$6 to $11. mActivity must be set by one of the init calls before any
 * load that uses it.
 */
package com.ironsource.adapters.admob;

import android.app.Activity;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.ironsource.mediationsdk.sdk.InterstitialSmashListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoSmashListener;
import com.ironsource.mediationsdk.utils.ErrorBuilder;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

class AdMobAdapter extends AbstractAdapter {

    // Parameters
    private static final String APP_ID = "appId";
    private static final String AD_UNIT_ID = "adUnitId";

    /**
     * MobileAds is initialized once per adapter, by whichever ad unit inits first.
     */
    private AtomicBoolean mAlreadyInitiated = new AtomicBoolean(false);

    /**
     * Overwritten by each init call, so loads use the activity of the most recent init; it stays
     * null until some init has run.
     */
    private Activity mActivity;

    // ad unit id to rewarded video smash listener
    private ConcurrentHashMap<String, RewardedVideoSmashListener> mAdUnitIdToRvListener;
    // ad unit id to rewarded ad loaded flag
    private ConcurrentHashMap<String, Boolean> mAdUnitIdToRvAdReady;
    // ad unit id to interstitial ad
    private ConcurrentHashMap<String, InterstitialAd> mAdUnitIdToIsAd;
    // ad unit id to interstitial smash listener
    private ConcurrentHashMap<String, InterstitialSmashListener> mAdUnitIdToIsListener;
    // ad unit id to interstitial ad loaded flag
    private ConcurrentHashMap<String, Boolean> mAdUnitIdToIsAdReady;

    /**
     * The maps are concurrent ones because they may be touched both on the calling thread and
     * inside the runnables run on the UI thread.
     */
    private AdMobAdapter(String providerName) {
        super(providerName);
        mAdUnitIdToRvListener = new ConcurrentHashMap<>();
        mAdUnitIdToRvAdReady = new ConcurrentHashMap<>();
        mAdUnitIdToIsAd = new ConcurrentHashMap<>();
        mAdUnitIdToIsListener = new ConcurrentHashMap<>();
        mAdUnitIdToIsAdReady = new ConcurrentHashMap<>();
    }

    /**
     * reflection method to start the adapter
     *
     * @return AdMob adapter object
     */
    public static AdMobAdapter startAdapter(String providerName) {
        // Each call builds a fresh adapter with empty maps and its own once-only SDK init flag.
        return new AdMobAdapter(providerName);
    }

    //region Rewarded Video Api

    @Override
    public void initRewardedVideo(Activity activity, String appKey, String userId, JSONObject config,
                                  RewardedVideoSmashListener listener) {
        // The activity is kept even when the check below fails.
        mActivity = activity;
        String adUnitId = config.optString(AD_UNIT_ID);
        // optString yields an empty string for a missing key, so a missing or empty adUnitId ends
        // init here: the unit is reported unavailable, and no listener is stored and no SDK init
        // runs.
        if (TextUtils.isEmpty(adUnitId)) {
            listener.onRewardedVideoAvailabilityChanged(false);
            return;
        }
        // The listener is stored before the load starts, so it is already in the map, keyed by
        // this unit, when the load runs.
        mAdUnitIdToRvListener.put(adUnitId, listener);
        initSdk(activity, config.optString(APP_ID));
        loadRewardedVideo(adUnitId);
    }

    @Override
    public void fetchRewardedVideo(JSONObject config) {
        // Each fetch builds a new RewardedAd for the unit; nothing here checks that init ran, so
        // mActivity must already be set.
        loadRewardedVideo(config.optString(AD_UNIT_ID));
    }

    @Override
    public boolean isRewardedVideoAvailable(JSONObject config) {
        // Boolean.TRUE.equals turns a missing entry (null) into false, so a unit that was never
        // loaded reads as unavailable instead of failing on unboxing.
        return Boolean.TRUE.equals(mAdUnitIdToRvAdReady.get(config.optString(AD_UNIT_ID)));
    }

    //endregion

    //region Interstitial Api

    @Override
    public void initInterstitial(Activity activity, String appKey, String userId, JSONObject config,
                                 InterstitialSmashListener listener) {
        mActivity = activity;
        String adUnitId = config.optString(AD_UNIT_ID);
        // Both appId and adUnitId must be non-empty; if either is missing, init fails at once with
        // a 'Missing params' error and nothing is stored.
        if (TextUtils.isEmpty(config.optString(APP_ID)) || TextUtils.isEmpty(adUnitId)) {
            listener.onInterstitialInitFailed(ErrorBuilder.buildInitFailedError("Missing params", "Interstitial"));
            return;
        }
        // The rest of init runs later on the UI thread, so this method returns before that work
        // has run.
        activity.runOnUiThread(new AdMobAdapter$7(this, config, adUnitId, listener));
    }

    @Override
    public void loadInterstitial(JSONObject config, InterstitialSmashListener listener) {
        // Uses the activity stored by the latest init, so loadInterstitial must follow an init
        // call.
        mActivity.runOnUiThread(new AdMobAdapter$8(this, config, listener));
    }

    @Override
    public boolean isInterstitialReady(JSONObject config) {
        return Boolean.TRUE.equals(mAdUnitIdToIsAdReady.get(config.optString(AD_UNIT_ID)));
    }

    @Override
    public void showInterstitial(JSONObject config, InterstitialSmashListener listener) {
        String adUnitId = config.optString(AD_UNIT_ID);
        // A null ad means no interstitial is stored for the unit in mAdUnitIdToIsAd; that case and
        // an ad that has not finished loading both report 'no ads to show'.
        InterstitialAd interstitialAd = getInterstitialAd(config);
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            // An ad is shown once, so the unit is no longer ready once it shows.
            mAdUnitIdToIsAdReady.put(adUnitId, false);
            interstitialAd.show();
        } else {
            listener.onInterstitialAdShowFailed(ErrorBuilder.buildNoAdsToShowError("Interstitial"));
        }
    }

    //endregion

    //region Banner Api

    @Override
    public void initBanners(Activity activity, String appKey, String userId, JSONObject config,
                            BannerSmashListener listener) {
        mActivity = activity;
        activity.runOnUiThread(new AdMobAdapter$11(this, config, listener));
    }

    //endregion

    //region private methods

    private void initSdk(Activity activity, String appId) {
        // compareAndSet lets exactly one caller, on any thread, switch the flag from false to true
        // and run initialize; later calls do nothing, even with a different appId.
        if (mAlreadyInitiated.compareAndSet(false, true)) {
            MobileAds.initialize(activity, appId);
        }
    }

    private void loadRewardedVideo(String adUnitId) {
        // Each load builds a new RewardedAd instead of reusing one, and the callback object is
        // built with this adapter and the ad unit id.
        new RewardedAd(mActivity, adUnitId).loadAd(createAdRequest(), new AdMobAdapter$6(this, adUnitId));
    }

    /**
     * Maps an error code to a short text, e.g. 3 gives 'No fill'; any code outside 0 to 3, such as
     * 7 or -1, gives 'Unknown error'.
     */
    private String getErrorString(int errorCode) {
        switch (errorCode) {
            case 0:
                return "Internal error";
            case 1:
                return "Invalid request";
            case 2:
                return "Network error";
            case 3:
                return "No fill";
            default:
                return "Unknown error";
        }
    }

    private AdListener createInterstitialAdListener(JSONObject config, String adUnitId) {
        // The config argument is not used; the listener is built from the adapter and the ad unit
        // id alone.
        return new AdMobAdapter$10(this, adUnitId);
    }

    private InterstitialAd getInterstitialAd(JSONObject config) {
        return mAdUnitIdToIsAd.get(config.optString(AD_UNIT_ID));
    }

    private AdRequest createAdRequest() {
        // Each request is a default one, with no extras or targeting set.
        return new AdRequest.Builder().build();
    }

    //endregion

    //region accessors for the listener classes AdMobAdapter$6..$11

    static Activity activity(AdMobAdapter adapter) { return adapter.mActivity; }
    static void initSdk(AdMobAdapter adapter, Activity activity, String appId) { adapter.initSdk(activity, appId); }
    static ConcurrentHashMap<String, RewardedVideoSmashListener> adUnitIdToRvListener(AdMobAdapter adapter) { return adapter.mAdUnitIdToRvListener; }
    static ConcurrentHashMap<String, Boolean> adUnitIdToRvAdReady(AdMobAdapter adapter) { return adapter.mAdUnitIdToRvAdReady; }
    static String getErrorString(AdMobAdapter adapter, int errorCode) { return adapter.getErrorString(errorCode); }
    static ConcurrentHashMap<String, InterstitialAd> adUnitIdToIsAd(AdMobAdapter adapter) { return adapter.mAdUnitIdToIsAd; }
    static AdListener createInterstitialAdListener(AdMobAdapter adapter, JSONObject config, String adUnitId) { return adapter.createInterstitialAdListener(config, adUnitId); }
    static ConcurrentHashMap<String, InterstitialSmashListener> adUnitIdToIsListener(AdMobAdapter adapter) { return adapter.mAdUnitIdToIsListener; }
    static ConcurrentHashMap<String, Boolean> adUnitIdToIsAdReady(AdMobAdapter adapter) { return adapter.mAdUnitIdToIsAdReady; }
    static InterstitialAd getInterstitialAd(AdMobAdapter adapter, JSONObject config) { return adapter.getInterstitialAd(config); }
    static AdRequest createAdRequest(AdMobAdapter adapter) { return adapter.createAdRequest(); }
    //endregion
}
