/*
 * Bridges the mediation SDK's interstitial and banner calls to Chartboost, keying listeners and
 * banners by the ad location from each call's config. An init made before mAlreadyInitiated is set
 * stores the activity and queues ChartboostAdapter$1 on the UI thread with the app id, signature
 * and user id. Inits made after that report success at once, and onSdkStarted reports success to
 * every listener in both maps. Cache results come back through mDelegate and mBannerListener,
 * which find the smash listener by location. Loads and banner teardown run in runnables on the UI
 * thread, so an init must have run first, and the static accessors at the end give those runnables
 * the adapter's state.
 */
package com.ironsource.adapters.chartboost;

import static com.ironsource.mediationsdk.logger.IronSourceLogger.IronSourceTag.ADAPTER_API;
import static com.ironsource.mediationsdk.logger.IronSourceLogger.IronSourceTag.INTERNAL;

import android.app.Activity;
import android.text.TextUtils;

import com.chartboost.sdk.CBError;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostBanner;
import com.chartboost.sdk.ChartboostBannerListener;
import com.chartboost.sdk.ChartboostDelegate;
import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.AdapterUtils;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceLogger.IronSourceTag;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.ironsource.mediationsdk.sdk.InterstitialSmashListener;
import com.ironsource.mediationsdk.utils.ErrorBuilder;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

class ChartboostAdapter extends AbstractAdapter {

    // Parameters
    private static final String APP_ID = "appID";
    private static final String APP_SIGNATURE = "appSignature";
    private static final String AD_LOCATION = "adLocation";

    /**
     * ChartboostAdapter$1 sets this when it starts the SDK, so the SDK is started once.
     */
    private AtomicBoolean mAlreadyInitiated = new AtomicBoolean(false);
    // the consent given before the SDK started, applied when it starts
    private Boolean mConsent;
    /**
     * Set only by init, which runs only while the SDK is not yet marked started, so later inits
     * keep the first activity and a load before any init finds it null.
     */
    private Activity mActivity;

    // location to interstitial smash listener
    private ConcurrentHashMap<String, InterstitialSmashListener> mLocationToIsListener = new ConcurrentHashMap<>();
    // location to banner smash listener
    private ConcurrentHashMap<String, BannerSmashListener> mLocationToBannerListener = new ConcurrentHashMap<>();
    // location to banner
    private ConcurrentHashMap<String, ChartboostBanner> mLocationToBanner = new ConcurrentHashMap<>();

    /**
     * Delegate callbacks carry only the location, so results reach whichever interstitial listener
     * was stored last for it; a location with no listener is only logged.
     */
    private ChartboostDelegate mDelegate = new ChartboostDelegate() {
        @Override
        public void didCacheInterstitial(String location) {
            log(INTERNAL, "didCacheInterstitial - location = " + location, 1);
            InterstitialSmashListener listener = mLocationToIsListener.get(location);
            if (listener != null) {
                listener.onInterstitialAdReady();
            }
        }

        @Override
        public void didFailToLoadInterstitial(String location, CBError error) {
            log(INTERNAL, "didFailToLoadInterstitial - location = " + location + ", error = " + error, 1);
            InterstitialSmashListener listener = mLocationToIsListener.get(location);
            if (listener != null) {
                // The Chartboost error is passed on as its toString text.
                listener.onInterstitialAdLoadFailed(ErrorBuilder.buildLoadFailedError("Interstitial", getProviderName(), error.toString()));
            }
        }
    };

    /**
     * A null error marks success; any non-null CBError is reported as a load failure with its
     * text.
     */
    private ChartboostBannerListener mBannerListener = new ChartboostBannerListener() {
        @Override
        public void onAdCached(String location, CBError error) {
            log(INTERNAL, "banner onAdCached - location = " + location + ", error = " + error, 1);
            BannerSmashListener listener = mLocationToBannerListener.get(location);
            if (listener == null) {
                return;
            }
            if (error == null) {
                // The banner already stands in the layout.
                listener.onBannerAdLoaded();
            } else {
                listener.onBannerAdLoadFailed(ErrorBuilder.buildLoadFailedError("Banner", getProviderName(), error.toString()));
            }
        }
    };

    private ChartboostAdapter(String providerName) {
        super(providerName);
    }

    /**
     * reflection method to start the adapter
     *
     * @return Chartboost adapter object
     */
    public static ChartboostAdapter startAdapter(String providerName) {
        return new ChartboostAdapter(providerName);
    }

    /**
     * A consent given before the SDK starts is kept and applied by ChartboostAdapter$1 when it
     * starts the SDK.
     */
    @Override
    protected void setConsent(boolean consent) {
        // The value is stored in every case; only once the SDK has started is it applied here.
        // restrictDataCollection gets the inverse, so consent true lifts the restriction.
        mConsent = consent;
        if (mAlreadyInitiated.get()) {
            Chartboost.restrictDataCollection(mActivity, !consent);
        }
    }

    //region Interstitial Api

    @Override
    public void initInterstitial(Activity activity, String appKey, String userId, JSONObject config,
                                 InterstitialSmashListener listener) {
        String location = config.optString(AD_LOCATION);
        // isMissingParams fails on an empty app id, signature or location, and the location read
        // above is used only after this check.
        if (isMissingParams(config)) {
            listener.onInterstitialInitFailed(ErrorBuilder.buildInitFailedError("Missing params", "Interstitial"));
            return;
        }
        // Stored before init so that onSdkStarted reports success to this listener.
        mLocationToIsListener.put(location, listener);
        if (mAlreadyInitiated.get()) {
            listener.onInterstitialInitSuccess();
        } else {
            // Both ad types may reach init before the SDK is marked started, and each such call
            // queues another start runnable on the UI thread.
            init(activity, config, userId);
        }
    }

    @Override
    public void loadInterstitial(JSONObject config, InterstitialSmashListener listener) {
        String location = config.optString(AD_LOCATION);
        log(ADAPTER_API, "loadInterstitial - location = " + location, 1);
        // The listener given to the load replaces the one stored at init, so cache callbacks reach
        // this one.
        mLocationToIsListener.put(location, listener);
        // Needs mActivity, which only init sets.
        mActivity.runOnUiThread(new ChartboostAdapter$2(this, location));
    }

    //endregion

    //region Banner Api

    @Override
    public void initBanners(Activity activity, String appKey, String userId, JSONObject config,
                            BannerSmashListener listener) {
        String location = config.optString(AD_LOCATION);
        if (isMissingParams(config)) {
            listener.onBannerInitFailed(ErrorBuilder.buildInitFailedError("Missing params", "Banner"));
            return;
        }
        mLocationToBannerListener.put(location, listener);
        if (mAlreadyInitiated.get()) {
            listener.onBannerInitSuccess();
        } else {
            init(activity, config, userId);
        }
    }

    @Override
    public void loadBanner(IronSourceBannerLayout banner, JSONObject config, BannerSmashListener listener) {
        String location = config.optString(AD_LOCATION);
        // The size is checked before the listener is stored, so an unsupported size is reported
        // only to the listener given here.
        if (getBannerSize(banner) == null) {
            log(ADAPTER_API, "loadBanner - size not supported, size = " + banner.getSize().getDescription(), 1);
            listener.onBannerAdLoadFailed(ErrorBuilder.unsupportedBannerSize(getProviderName()));
            return;
        }
        log(ADAPTER_API, "loadBanner - location = " + location, 1);
        mLocationToBannerListener.put(location, listener);
        // Runs on the banner's own activity rather than on mActivity.
        banner.getActivity().runOnUiThread(new ChartboostAdapter$3(this, banner, location));
    }

    @Override
    public void destroyBanner(JSONObject config) {
        // Runs on mActivity's UI thread, and the runnable is given only the location.
        mActivity.runOnUiThread(new ChartboostAdapter$4(this, config.optString(AD_LOCATION)));
    }

    //endregion

    //region private methods

    private boolean isMissingParams(JSONObject config) {
        // For example, a config with appID and appSignature but an empty adLocation still counts
        // as missing.
        return TextUtils.isEmpty(config.optString(APP_ID)) || TextUtils.isEmpty(config.optString(APP_SIGNATURE))
                || TextUtils.isEmpty(config.optString(AD_LOCATION));
    }

    private void init(Activity activity, JSONObject config, String userId) {
        mActivity = activity;
        // The id and signature are read here on the calling thread; the SDK start itself happens
        // later on the UI thread.
        activity.runOnUiThread(new ChartboostAdapter$1(this, config.optString(APP_ID), config.optString(APP_SIGNATURE), userId));
    }

    /**
     * Runs once the SDK has started: reports init success to the listeners waiting for it.
     */
    private void onSdkStarted() {
        // Every listener in both maps is told, whichever ad type's init started the SDK.
        for (InterstitialSmashListener listener : mLocationToIsListener.values()) {
            listener.onInterstitialInitSuccess();
        }
        for (BannerSmashListener listener : mLocationToBannerListener.values()) {
            listener.onBannerInitSuccess();
        }
    }

    private ChartboostBanner.BannerSize getBannerSize(IronSourceBannerLayout banner) {
        // 'SMART' picks LEADERBOARD on a large screen and STANDARD otherwise; any other
        // description gives null, which loadBanner rejects.
        switch (banner.getSize().getDescription()) {
            case "BANNER":
                return ChartboostBanner.BannerSize.STANDARD;
            case "RECTANGLE":
                return ChartboostBanner.BannerSize.MEDIUM;
            case "SMART":
                return AdapterUtils.isLargeScreen(banner.getActivity())
                        ? ChartboostBanner.BannerSize.LEADERBOARD : ChartboostBanner.BannerSize.STANDARD;
            default:
                return null;
        }
    }

    private ChartboostBanner createBanner(IronSourceBannerLayout banner, String location) {
        // The size is worked out again from the layout; loadBanner has already checked that it is
        // not null.
        ChartboostBanner chartboostBanner = new ChartboostBanner(banner.getActivity(), location, getBannerSize(banner), mBannerListener);
        // The Chartboost view is added to the layout before it loads, so a cached banner is
        // reported without passing a view.
        banner.addView(chartboostBanner);
        // A second banner for the same location replaces the earlier map entry.
        mLocationToBanner.put(location, chartboostBanner);
        return chartboostBanner;
    }

    //endregion

    //region accessors for the runnables ChartboostAdapter$1..$4

    static AtomicBoolean alreadyInitiated(ChartboostAdapter adapter) { return adapter.mAlreadyInitiated; }
    static Boolean consent(ChartboostAdapter adapter) { return adapter.mConsent; }
    static ChartboostDelegate delegate(ChartboostAdapter adapter) { return adapter.mDelegate; }
    static Activity activity(ChartboostAdapter adapter) { return adapter.mActivity; }
    static void onSdkStarted(ChartboostAdapter adapter) { adapter.onSdkStarted(); }
    static ChartboostBanner createBanner(ChartboostAdapter adapter, IronSourceBannerLayout banner, String location) { return adapter.createBanner(banner, location); }
    static ConcurrentHashMap<String, ChartboostBanner> locationToBanner(ChartboostAdapter adapter) { return adapter.mLocationToBanner; }
    static void log(ChartboostAdapter adapter, IronSourceTag tag, String message, int level) { adapter.log(tag, message, level); }
    static ConcurrentHashMap<String, BannerSmashListener> locationToBannerListener(ChartboostAdapter adapter) { return adapter.mLocationToBannerListener; }
    //endregion
}
