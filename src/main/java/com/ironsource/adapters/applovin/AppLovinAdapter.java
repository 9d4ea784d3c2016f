/*
 * Bridges the mediation SDK's rewarded video, interstitial and banner calls to the AppLovin SDK,
 * keying per-placement state by the zone id from each call's config. initSDK creates one
 * AppLovinSdk lazily, and all three ad types share it. isSdkInitialized decides whether an
 * interstitial or banner init reports success at once or waits for AppLovinSdkInitListener, and
 * whether an interstitial load runs now or is only recorded as pending. Smash listeners are stored
 * per zone at init and load, and callback classes such as ALBannerListener look them up again by
 * zone. The package-visible maps are the state those classes share with this one, and banner views
 * are created and reloaded inside runnables on the UI thread.
 */
package com.ironsource.adapters.applovin;

import static com.ironsource.mediationsdk.logger.IronSourceLogger.IronSourceTag.ADAPTER_API;
import static com.ironsource.mediationsdk.logger.IronSourceLogger.IronSourceTag.INTERNAL;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.AdapterUtils;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.ironsource.mediationsdk.sdk.InterstitialSmashListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoSmashListener;
import com.ironsource.mediationsdk.utils.ErrorBuilder;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

class AppLovinAdapter extends AbstractAdapter {

    // Parameters
    private static final String SDK_KEY = "sdkKey";
    private static final String ZONE_ID = "zoneId";

    /**
     * Null until the first initSDK call; every load path reads it through getSdk.
     */
    private AppLovinSdk mAppLovinSdk;
    /**
     * Overwritten by every init; showRewardedVideo, showInterstitial and reloadBanner use it.
     */
    private Activity mActivity;

    // set by AppLovinSdkInitListener once the SDK reports itself up
    volatile boolean isSdkInitialized;

    // zone id to interstitial smash listener
    ConcurrentHashMap<String, InterstitialSmashListener> interstitialRegisteredListenerForZone = new ConcurrentHashMap<>();
    // zone ids whose interstitial load waits for the SDK init
    ConcurrentHashMap<String, Boolean> interstitialPendingLoadLaunchedForZoneId = new ConcurrentHashMap<>();
    // zone id to interstitial ad and whether it can be shown
    ConcurrentHashMap<String, AppLovinAd> loadedInterstitialAdForZoneId = new ConcurrentHashMap<>();
    /**
     * This class only ever sets an entry to false; a missing entry counts as not ready.
     */
    ConcurrentHashMap<String, Boolean> isAdAvailableForZoneIdentifier = new ConcurrentHashMap<>();

    // zone id to banner smash listener waiting for the SDK init
    ConcurrentHashMap<String, BannerSmashListener> bannerPendingInitListenerForZone = new ConcurrentHashMap<>();
    // zone id to the banner view, its layout params and its AppLovin listener
    ConcurrentHashMap<String, AppLovinAdView> bannerMap = new ConcurrentHashMap<>();
    ConcurrentHashMap<String, FrameLayout.LayoutParams> bannerParamsMap = new ConcurrentHashMap<>();
    ConcurrentHashMap<String, ALBannerListener> bannerListenersMap = new ConcurrentHashMap<>();
    // zone id to the banner smash listener of the last loadBanner
    private ConcurrentHashMap<String, BannerSmashListener> mZoneIdToBannerListener = new ConcurrentHashMap<>();

    // zone id to rewarded video smash listener
    ConcurrentHashMap<String, RewardedVideoSmashListener> mZoneIdToRvListener = new ConcurrentHashMap<>();
    // zone id to rewarded ad
    private ConcurrentHashMap<String, AppLovinIncentivizedInterstitial> mZoneIdToRvAd = new ConcurrentHashMap<>();

    private AppLovinAdapter(String providerName) {
        super(providerName);
    }

    /**
     * reflection method to start the adapter
     *
     * @return AppLovin adapter object
     */
    public static AppLovinAdapter startAdapter(String providerName) {
        return new AppLovinAdapter(providerName);
    }

    //region Rewarded Video Api

    @Override
    public void initRewardedVideo(Activity activity, String appKey, String userId, JSONObject config,
                                  RewardedVideoSmashListener listener) {
        // The activity is kept even if the sdkKey check fails.
        mActivity = activity;
        String sdkKey = config.optString(SDK_KEY);
        // Only sdkKey is checked: a missing one reports the video unavailable rather than an init
        // failure and stores no listener, while an empty zoneId is still stored and loaded.
        if (TextUtils.isEmpty(sdkKey)) {
            listener.onRewardedVideoAvailabilityChanged(false);
            return;
        }
        String zoneId = config.optString(ZONE_ID);
        mZoneIdToRvListener.put(zoneId, listener);
        // initSDK assigns the SDK instance synchronously on its first call, so loadRewardedVideo
        // can pass getSdk() to create even though the SDK's own init finishes later.
        initSDK(activity, sdkKey, userId);
        loadRewardedVideo(zoneId);
    }

    @Override
    public void fetchRewardedVideo(JSONObject config) {
        // Replaces the zone's stored rewarded ad with a new one that starts preloading, so
        // isRewardedVideoAvailable checks the new ad from now on.
        loadRewardedVideo(config.optString(ZONE_ID));
    }

    @Override
    public boolean isRewardedVideoAvailable(JSONObject config) {
        AppLovinIncentivizedInterstitial rewardedAd = mZoneIdToRvAd.get(config.optString(ZONE_ID));
        // A zone never loaded has no entry and reads as unavailable; otherwise the AppLovin ad's
        // own ready state decides.
        return rewardedAd != null && rewardedAd.isAdReadyToDisplay();
    }

    @Override
    public void showRewardedVideo(JSONObject config, RewardedVideoSmashListener listener) {
        log(ADAPTER_API, "showRewardedVideo - zoneId = " + config.optString(ZONE_ID), 1);
        if (isRewardedVideoAvailable(config)) {
            // The ad is looked up again by zone, and the two listener objects are built with only
            // the adapter, not the zone or the smash listener passed in here.
            mZoneIdToRvAd.get(config.optString(ZONE_ID)).show(mActivity, new AppLovinAdapter$3(this), new AppLovinAdapter$4(this));
        } else {
            listener.onRewardedVideoAdShowFailed(ErrorBuilder.buildNoAdsToShowError("Rewarded Video"));
        }
    }

    //endregion

    //region Interstitial Api

    @Override
    public void initInterstitial(Activity activity, String appKey, String userId, JSONObject config,
                                 InterstitialSmashListener listener) {
        mActivity = activity;
        String sdkKey = config.optString(SDK_KEY);
        if (TextUtils.isEmpty(sdkKey)) {
            listener.onInterstitialInitFailed(ErrorBuilder.buildInitFailedError("Missing params", "Interstitial"));
            return;
        }
        // Stored before the SDK check so the listener is already registered for the zone when
        // AppLovinSdkInitListener runs.
        interstitialRegisteredListenerForZone.put(config.optString(ZONE_ID), listener);
        // Until the SDK is up, AppLovinSdkInitListener reports success to every registered listener.
        if (isSdkInitialized) {
            listener.onInterstitialInitSuccess();
        } else {
            // initSDK does nothing if another ad type already created the SDK; this listener then
            // waits for the same init callback.
            initSDK(activity, sdkKey, userId);
        }
    }

    @Override
    public void loadInterstitial(JSONObject config, InterstitialSmashListener listener) {
        String zoneId = config.optString(ZONE_ID);
        log(ADAPTER_API, "loadInterstitial - zoneId = " + zoneId, 1);
        // The listener passed in is not stored; load results go to the one registered for the zone
        // at initInterstitial.
        if (isSdkInitialized) {
            loadInterstitial(zoneId);
        } else {
            // Before the SDK is up the load is only recorded in
            // interstitialPendingLoadLaunchedForZoneId; this method does not start it later
            // itself.
            interstitialPendingLoadLaunchedForZoneId.put(zoneId, true);
        }
    }

    @Override
    public boolean isInterstitialReady(JSONObject config) {
        return Boolean.TRUE.equals(isAdAvailableForZoneIdentifier.get(config.optString(ZONE_ID)));
    }

    @Override
    public void showInterstitial(JSONObject config, InterstitialSmashListener listener) {
        String zoneId = config.optString(ZONE_ID);
        log(ADAPTER_API, "showInterstitial - zoneId = " + zoneId, 1);
        if (isInterstitialReady(config)) {
            // An ad is shown once.
            isAdAvailableForZoneIdentifier.put(zoneId, false);
            // A new dialog is created for each show, so the listeners set below apply to this show
            // only.
            AppLovinInterstitialAdDialog dialog = AppLovinInterstitialAd.create(getSdk(), mActivity);
            dialog.setAdDisplayListener(new InterstitialAdDisplayListener(this));
            dialog.setAdClickListener(new AppLovinAdapter$9(this));
            dialog.setAdVideoPlaybackListener(new VideoPlaybackListener(this));
            // The ad shown is the one stored for the zone in loadedInterstitialAdForZoneId, which
            // this class reads but does not fill.
            dialog.showAndRender(loadedInterstitialAdForZoneId.get(zoneId));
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
        String sdkKey = config.optString(SDK_KEY);
        if (TextUtils.isEmpty(sdkKey)) {
            listener.onBannerInitFailed(ErrorBuilder.buildInitFailedError("Missing params", "Banner"));
            return;
        }
        // Same order as interstitial init: the listener is stored per zone first, then it gets
        // success at once or waits on the SDK init.
        bannerPendingInitListenerForZone.put(config.optString(ZONE_ID), listener);
        if (isSdkInitialized) {
            listener.onBannerInitSuccess();
        } else {
            initSDK(activity, sdkKey, userId);
        }
    }

    @Override
    public void loadBanner(IronSourceBannerLayout banner, JSONObject config, BannerSmashListener listener) {
        String zoneId = config.optString(ZONE_ID);
        // The size is checked before the listener is stored, so an unsupported size fails only
        // through the listener passed in.
        AppLovinAdSize adSize = getAdSize(banner.getSize(), banner.getActivity());
        if (adSize == null) {
            log(ADAPTER_API, "loadBanner - size not supported, size = " + banner.getSize().getDescription(), 1);
            listener.onBannerAdLoadFailed(ErrorBuilder.unsupportedBannerSize(getProviderName()));
            return;
        }
        log(ADAPTER_API, "loadBanner - zoneId = " + zoneId, 1);
        // Each load replaces the zone's listener, so ALBannerListener callbacks reach the listener
        // of the latest loadBanner.
        mZoneIdToBannerListener.put(zoneId, listener);
        // The view is built on the UI thread of the banner's own activity, and the runnable is
        // given the chosen size and listener.
        banner.getActivity().runOnUiThread(new AppLovinAdapter$15(this, zoneId, banner, adSize, listener));
    }

    @Override
    public void reloadBanner(JSONObject config) {
        String zoneId = config.optString(ZONE_ID);
        log(ADAPTER_API, "reloadBanner - zoneId = " + zoneId, 1);
        AppLovinAdView adView = bannerMap.get(zoneId);
        // There is nothing to reload until a banner view for the zone exists in bannerMap; the
        // call is logged and dropped, and no listener is told.
        if (adView == null) {
            log(INTERNAL, "error - no banner loaded for zoneId = " + zoneId, 0);
            return;
        }
        // bannerListenersMap may hold no entry for the zone, in which case null is passed on.
        mActivity.runOnUiThread(new AppLovinAdapter$16(this, zoneId, adView, bannerListenersMap.get(zoneId)));
    }

    /**
     * The load, click, display and view-event listener of one zone's banner.
     */
    class ALBannerListener implements AppLovinAdLoadListener, AppLovinAdClickListener, AppLovinAdDisplayListener,
            AppLovinAdViewEventListener {

        private final String zoneId;

        ALBannerListener(String zoneId) {
            this.zoneId = zoneId;
        }

        @Override
        public void adReceived(AppLovinAd ad) {
            log(INTERNAL, "Banner adReceived zoneId = " + zoneId, 1);
            // The view comes from bannerMap, not from the callback, so the zone's view must
            // already be stored there.
            AppLovinAdView adView = bannerMap.get(zoneId);
            // The default zone's view renders what it loads itself; an ad that the ad service
            // loads for a named zone is rendered into the zone's view here.
            if (!TextUtils.isEmpty(zoneId)) {
                adView.renderAd(ad);
            }
            // A zone with no loadBanner listener gets no report; the same null check guards the
            // other callbacks below.
            BannerSmashListener listener = mZoneIdToBannerListener.get(zoneId);
            if (listener != null) {
                listener.onBannerAdLoaded(adView, bannerParamsMap.get(zoneId));
            }
        }

        @Override
        public void failedToReceiveAd(int errorCode) {
            BannerSmashListener listener = mZoneIdToBannerListener.get(zoneId);
            if (listener != null) {
                // For example, errorCode 204 yields the message 'error = 204, No fill'.
                listener.onBannerAdLoadFailed(ErrorBuilder.buildLoadFailedError("error = " + errorCode + ", " + mapErrorCode(errorCode)));
            }
        }

        @Override
        public void adClicked(AppLovinAd ad) {
            BannerSmashListener listener = mZoneIdToBannerListener.get(zoneId);
            if (listener != null) {
                listener.onBannerAdClicked();
            }
        }

        /**
         * Display and hide are only logged; the smash listener is not told.
         */
        @Override
        public void adDisplayed(AppLovinAd ad) {
            log(INTERNAL, "Banner adDisplayed zoneId = " + zoneId, 1);
        }

        @Override
        public void adHidden(AppLovinAd ad) {
            log(INTERNAL, "Banner adHidden zoneId = " + zoneId, 1);
        }

        @Override
        public void adLeftApplication(AppLovinAd ad, AppLovinAdView adView) {
            BannerSmashListener listener = mZoneIdToBannerListener.get(zoneId);
            if (listener != null) {
                listener.onBannerAdLeftApplication();
            }
        }
    }

    //endregion

    //region helpers

    /**
     * Gets and starts the SDK once; AppLovinSdkInitListener hears when it is up.
     */
    synchronized void initSDK(Activity activity, String sdkKey, String userId) {
        // Being synchronized, the null check lets concurrent inits for rewarded video,
        // interstitial and banners create one SDK; the sdkKey and userId of the first call are
        // kept and later ones ignored.
        if (mAppLovinSdk == null) {
            mAppLovinSdk = AppLovinSdk.getInstance(sdkKey, activity);
            mAppLovinSdk.setUserIdentifier(userId);
            mAppLovinSdk.initializeSdk(new AppLovinSdkInitListener(this));
        }
    }

    AppLovinSdk getSdk() {
        return mAppLovinSdk;
    }

    void loadInterstitial(String zoneId) {
        // Results go to the listener registered at initInterstitial for the zone; if none was
        // registered, the load listener is given null.
        getSdk().getAdService().loadNextAdForZoneId(zoneId,
                new InterstitialAdLoadListener(this, zoneId, interstitialRegisteredListenerForZone.get(zoneId)));
    }

    private void loadRewardedVideo(String zoneId) {
        // Each load creates and stores a new rewarded ad for the zone, replacing any earlier one,
        // before preload starts.
        AppLovinIncentivizedInterstitial rewardedAd = AppLovinIncentivizedInterstitial.create(zoneId, getSdk());
        mZoneIdToRvAd.put(zoneId, rewardedAd);
        rewardedAd.preload(new AppLovinAdapter$7(this, zoneId));
    }

    /**
     * Codes not listed, such as 0 or -1000, map to 'Unknown error'.
     */
    String mapErrorCode(int errorCode) {
        switch (errorCode) {
            case 204:
                return "No fill";
            case -1:
                return "Unspecified error";
            case -102:
                return "Fetch ad timeout";
            case -103:
                return "No network";
            default:
                return "Unknown error";
        }
    }

    String getAdZoneIdentifier(AppLovinAd ad) {
        return ad.getZoneId();
    }

    private AppLovinAdSize getAdSize(ISBannerSize size, Activity activity) {
        // Matches on the size description: 'SMART' picks LEADER on large screens and BANNER
        // otherwise, and any other description returns null, which loadBanner turns into an
        // unsupported-size failure.
        switch (size.getDescription()) {
            case "BANNER":
                return AppLovinAdSize.BANNER;
            case "RECTANGLE":
                return AppLovinAdSize.MREC;
            case "SMART":
                return AdapterUtils.isLargeScreen(activity) ? AppLovinAdSize.LEADER : AppLovinAdSize.BANNER;
            default:
                return null;
        }
    }

    /**
     * The banner view's size in pixels, centred in the layout; a SMART banner spans its width.
     */
    FrameLayout.LayoutParams createAdViewLayoutParams(ISBannerSize size, AppLovinAdSize adSize, Activity activity) {
        // A SMART banner takes MATCH_PARENT width, while other sizes convert the AppLovin size's
        // dp width to pixels; the height is always converted from dp.
        int width = "SMART".equals(size.getDescription())
                ? FrameLayout.LayoutParams.MATCH_PARENT : AdapterUtils.dpToPixels(activity, adSize.getWidth());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, AdapterUtils.dpToPixels(activity, adSize.getHeight()));
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    //endregion
}
