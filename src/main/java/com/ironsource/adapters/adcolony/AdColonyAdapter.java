/*
 * Connects the AdColony SDK to the mediation framework's rewarded video, interstitial and banner
 * contracts. A single global AdColony.configure call runs once per adapter instance, guarded by an
 * atomic flag, the first time any ad unit initializes with appId, zoneId and zoneIds present.
 * Loaded full-screen ads sit in one zone-to-ad map shared by the rewarded and interstitial paths,
 * and per-zone maps route every AdColony callback back to the smash listener registered for that
 * zone. Banners flow from loadBanner to the fill callback, which adds the view to the stored
 * layout, and expiry reloads through reloadBanner. Init must come before load or show, and show
 * only succeeds for a stored ad that has not expired.
 */
package com.ironsource.adapters.adcolony;

import static com.ironsource.mediationsdk.logger.IronSourceLogger.IronSourceTag.ADAPTER_API;
import static com.ironsource.mediationsdk.logger.IronSourceLogger.IronSourceTag.INTERNAL;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdSize;
import com.adcolony.sdk.AdColonyAdView;
import com.adcolony.sdk.AdColonyAdViewListener;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyZone;
import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.AdapterUtils;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IntegrationData;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceLogger.IronSourceTag;
import com.ironsource.mediationsdk.logger.IronSourceLoggerManager;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.ironsource.mediationsdk.sdk.InterstitialSmashListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoSmashListener;
import com.ironsource.mediationsdk.utils.ErrorBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves all three ad units; the zone-keyed state lives in ConcurrentHashMaps written
 * by the init and load calls and read by the AdColony callback objects.
 */
class AdColonyAdapter extends AbstractAdapter {

    // Version info
    private static final String VERSION = "4.3.0";
    private static final String GitHash = "3b66c5c3f";
    // Parameters
    private String APP_ID = "appID";
    /**
     * Config keys are read with optString, so an absent key gives empty text, which the init and
     * load methods treat as missing.
     */
    private String ZONE_ID = "zoneId";
    /**
     * Holds a comma-separated list of every zone; it is split and passed whole to
     * AdColony.configure, so "a,b" becomes the array {"a","b"}.
     */
    private String ALL_ZONE_IDS = "zoneIds";

    /**
     * Built up before init, for the user id and by setConsent; it is handed to configure once and
     * pushed again through setAppOptions when consent changes after init.
     */
    private AdColonyAppOptions mAdColonyOptions = new AdColonyAppOptions();
    /**
     * Becomes true on the first init call from any ad unit; later calls skip configure, so the
     * appId, zone list and userId of the first caller are the ones AdColony receives.
     */
    private AtomicBoolean mAlreadyInitiated = new AtomicBoolean(false);

    /**
     * Created lazily on the first rewarded load and registered globally with AdColony before each
     * fresh rewarded request; it routes rewards to the RV listener of the reward's zone.
     */
    private AdColonyRewardListener mAdColonyRewardListener;
    /**
     * Shared by all rewarded zones; created once in loadRewardedVideo and reused for every
     * rewarded requestInterstitial, including the retries from showRewardedVideo and onExpiring.
     */
    private AdColonyInterstitialListener mAdColonyRewardedVideoListener;
    /**
     * Shared by all interstitial zones; created on the first loadInterstitial and reused for every
     * interstitial request and the re-request made on expiry.
     */
    private AdColonyInterstitialListener mAdColonyInterstitialListener;
    private AdColonyAdViewListener mAdColonyBannerListener;

    /**
     * Last activity passed to any init method; banner sizing uses it for dp-to-pixel conversion
     * and the large-screen check, and it stays null until some init runs.
     */
    private Activity mActivity;

    // zone id to ad map for listeners callbacks
    private ConcurrentHashMap<String, AdColonyInterstitial> mZoneToAdMap;
    // zone id to banner smash listener
    private ConcurrentHashMap<String, BannerSmashListener> mZoneIdToBannerListener;
    // zone id to banner layout
    private ConcurrentHashMap<String, IronSourceBannerLayout> mZoneIdToBannerLayout;
    // zone id to rewarded video smash listener
    private ConcurrentHashMap<String, RewardedVideoSmashListener> mZoneIdToRvListener;
    // zone id to interstitial smash listener
    private ConcurrentHashMap<String, InterstitialSmashListener> mZoneIdToIsListener;
    // zone id to ad view object
    private ConcurrentHashMap<String, AdColonyAdView> mZoneIdToBannerAdView;

    /**
     * Constructor
     *
     * @param dynamicSourceId - passed on to the base adapter
     */

    private AdColonyAdapter(String dynamicSourceId) {
        super(dynamicSourceId);

        // Each map holds at most one entry per zone id, so registering a second listener, layout
        // or ad for the same zone replaces the first one.
        mZoneToAdMap = new ConcurrentHashMap<>();
        mZoneIdToBannerAdView = new ConcurrentHashMap<>();
        mZoneIdToRvListener = new ConcurrentHashMap<>();
        mZoneIdToIsListener = new ConcurrentHashMap<>();
        mZoneIdToBannerListener = new ConcurrentHashMap<>();
        mZoneIdToBannerLayout = new ConcurrentHashMap<>();

        mActivity = null;
    }

    /**
     * Reports the network name, the adapter version and the two AdColony activity classes the
     * integration lists; the activity argument is not read.
     */
    public static IntegrationData getIntegrationData(Activity activity) {
        IntegrationData data = new IntegrationData("AdColony", AdColonyAdapter.VERSION);

        data.activities = new String[]{"com.adcolony.sdk.AdColonyInterstitialActivity", "com.adcolony.sdk.AdColonyAdViewActivity"};
        return data;
    }

    //region Adapter Methods

    /**
     * reflection method to start the adapter
     *
     * @return AdColony adapter object
     */
    public static AdColonyAdapter startAdapter(String dynamicSourceId) {
        // Each call returns a new instance with its own empty maps and its own init flag.
        return new AdColonyAdapter(dynamicSourceId);
    }

    /**
     * return the adapter version
     */
    public String getVersion() {
        return VERSION;
    }

    /**
     * return the adapter core sdk version
     */
    public String getCoreSDKVersion() {
        // Asks the AdColony SDK for its version, independent of the VERSION constant.
        return AdColony.getSDKVersion();
    }

    @Override
    public void destroyBanner(JSONObject config) {
        // An absent key yields empty text, so an unknown zone simply misses in every map below and
        // nothing is destroyed.
        String zoneId = config.optString(ZONE_ID);
        log(ADAPTER_API, "destroyBanner - zoneId = " + zoneId, 1);

        // removes the banner listener from our mapping collection
        mZoneIdToBannerListener.remove(zoneId);
        // Listener and layout are dropped first, so later callbacks for this zone find nothing to
        // notify and no layout to attach to.
        mZoneIdToBannerLayout.remove(zoneId);

        // destroy the ad
        AdColonyAdView adView = mZoneIdToBannerAdView.get(zoneId);
        // Only a zone that has had a fill has a stored view; destroy is called on it before its
        // entry is dropped from the map.
        if (adView != null) {
            adView.destroy();
            mZoneIdToBannerAdView.remove(zoneId);
        }
    }

    @Override
    public boolean shouldBindBannerViewOnReload() {
        // Returns true for the mediation layer's reload handling; the fill callback here removes
        // the previous view and adds the new one itself.
        return true;
    }

    @Override
    public void setAge(int age) {
        // Nothing is stored on the adapter, so the age reaches AdColony only if its app options
        // can be fetched at this moment.
        try {
            AdColony.getAppOptions().getUserMetadata().setUserAge(age);
        } catch (Exception e) {
            // AdColony is not initiated yet
        }
    }

    @Override
    public void setGender(String gender) {
        // Same pattern as setAge: the gender is not kept for a later retry, so it is lost whenever
        // fetching the app options fails.
        try {
            AdColony.getAppOptions().getUserMetadata().setUserGender(gender);
        } catch (Exception e) {
            // AdColony is not initiated yet
        }
    }

    @Override
    protected void setConsent(boolean consent) {
        // Set the desired GDPR consent value as '1' for true or '0' for false for all ads requests
        mAdColonyOptions.setGDPRConsentString((consent) ? "1" : "0");
        // Set GDPR required flag as true for passing GDPR flag
        mAdColonyOptions.setGDPRRequired(true);
        // Before init the values are only stored and go out with configure; after init they must
        // be sent again with setAppOptions to take effect. For example, setConsent(false) before
        // init stores "0" with required set, and configure later applies both.
        if (mAlreadyInitiated.get()) {
            AdColony.setAppOptions(mAdColonyOptions);
        }
    }

    /**
     * AdColony have a global init which is the static AdColony.configure() method.
     * We will use this when initializing rewarded video, interstitial or banners.
     * <p>
     */
    private void init(Activity activity, String userId, String appId, String[] zoneIds) {

        // compareAndSet lets exactly one caller through even under concurrent inits; the flag
        // turns true before configure runs, so it stays true even if configure throws.
        if (mAlreadyInitiated.compareAndSet(false, true)) {
            // The user id must be on the options before configure, since the options object is
            // passed in that call.
            mAdColonyOptions.setUserID(userId);
            AdColony.configure(activity, mAdColonyOptions, appId, zoneIds);
        }
    }

    /**
     * return if AdColony has an available rv
     *
     * @param config - config that contains the info such as ad placement
     * @return return if AdColony has an available rv
     */
    @Override
    public boolean isRewardedVideoAvailable(JSONObject config) {
        // Gives true only for a zone with a stored, unexpired ad; an empty zoneId, no stored ad or
        // any exception all give false.
        try {
            String zoneId = config.optString(ZONE_ID);
            if (TextUtils.isEmpty(zoneId)) {
                return false;
            } else if (mZoneToAdMap.get(zoneId) == null) {
                return false;
            } else {
                // The map entry is read a second time here; an ad filled earlier and expired since
                // then yields false.
                boolean isAdValid = !mZoneToAdMap.get(zoneId).isExpired();
                return isAdValid;
            }
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * init the AdColony adapter.
     *
     * @param activity - the current activity that is being used which may or may not be supported by
     *                 AdColony.
     * @param appKey   - not necessary parameter in this Adapters.
     * @param userId   - is the user's unique identification.
     * @param config   - contains parameters from AdColony config.
     * @param listener - is the AdColony smash listener.
     */
    @Override
    public void initRewardedVideo(Activity activity, String appKey, String userId, JSONObject config,
                                  RewardedVideoSmashListener listener) {

        // Stored before validation, so even an init that fails replaces the previously kept
        // activity.
        mActivity = activity;

        try {
            String appId = config.optString(APP_ID);

            //save the zone id -> listener and save the adapter to a map
            String zoneId = config.optString(ZONE_ID);
            // The listener is registered before the other params are checked, so it is stored even
            // when init then reports unavailability.
            if (!TextUtils.isEmpty(zoneId) && listener != null) {
                mZoneIdToRvListener.put(zoneId, listener);
            }

            String zoneIds = config.optString(ALL_ZONE_IDS);
            // Any missing key reports unavailability rather than an init failure, and configure is
            // skipped.
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(zoneId) || TextUtils.isEmpty(zoneIds)) {
                if (listener != null) {
                    listener.onRewardedVideoAvailabilityChanged(false);
                }
            } else {
                // init does nothing after the first successful call, but loadRewardedVideo runs
                // every time, so each rewarded zone requests its own ad right after init.
                init(activity, userId, appId, zoneIds.split(","));
                loadRewardedVideo(zoneId);
            }

        } catch (Exception e) {
            if (listener != null) {
                listener.onRewardedVideoAvailabilityChanged(false);
            }
        }
    }

    @Override
    public void initRvForBidding(final Activity activity, String appKey, final String userId, JSONObject config, final RewardedVideoSmashListener listener) {
        // With no listener there is no way to report the result, so nothing is validated,
        // registered or configured.
        if (listener == null) {
            return;
        }
        String adUnit = "Rewarded Video";
        try {
            final String appId = config.optString(APP_ID);
            final String zoneId = config.optString(ZONE_ID);
            final String zoneIds = config.optString(ALL_ZONE_IDS);
            // Validation runs before the listener is stored, unlike initRewardedVideo, so a failed
            // bidding init leaves no map entry for the zone.
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(zoneId) || TextUtils.isEmpty(zoneIds)) {
                listener.onRewardedVideoInitFailed(ErrorBuilder.buildInitFailedError("missing parameters", adUnit));
                return;
            }
            mZoneIdToRvListener.put(zoneId, listener);
            // Bidding init only configures the SDK; no ad request is made until loadVideo or
            // fetchRewardedVideo.
            init(activity, userId, appId, zoneIds.split(","));
            // Success is reported right after init returns; no AdColony callback is awaited.
            listener.onRewardedVideoInitSuccess();
        } catch (Exception e) {
            listener.onRewardedVideoInitFailed(ErrorBuilder.buildInitFailedError(e.getMessage(), adUnit));
        }
    }

    @Override
    public void fetchRewardedVideo(JSONObject config) {
        // Same path as the initial load: a stored unexpired ad is reported available, otherwise a
        // new request goes out.
        String zoneId = config.optString(ZONE_ID);
        loadRewardedVideo(zoneId);
    }

    @Override
    public Map<String, Object> getRvBiddingData(JSONObject config) {
        // No bidding data is supplied; the returned map is always empty.
        return new HashMap<>();
    }

    /**
     * load rv using AdColony adapter.
     *
     * @param config
     */
    @Override
    public void loadVideo(JSONObject config, RewardedVideoSmashListener listener, String serverData) {
        // Both the listener and serverData are ignored; results go to the listener registered at
        // init for this zone.
        String zoneId = config.optString(ZONE_ID);
        loadRewardedVideo(zoneId);
    }

    /**
     * show rv with AdColony adapter.
     *
     * @param config the config of the rv
     */
    @Override
    public void showRewardedVideo(JSONObject config, RewardedVideoSmashListener listener) {
        try {
            String zoneId;

            zoneId = config.optString(ZONE_ID);
            AdColonyInterstitial ad = mZoneToAdMap.get(zoneId);
            // The ad is shown only if stored and unexpired; its entry stays in the map after show.
            if (ad != null && !ad.isExpired()) {
                ad.show();
            } else {
                if (listener != null) {
                    // A missing or expired ad gets a show failure and unavailability on the
                    // caller's listener, and a fresh request follows so a later fill can report
                    // availability again.
                    listener.onRewardedVideoAdShowFailed(ErrorBuilder
                            .buildNoAdsToShowError("Rewarded Video"));
                    listener.onRewardedVideoAvailabilityChanged(false);
                }
                // The retry uses the shared rewarded listener, so its fill reaches the listener
                // registered at init for this zone rather than the one passed to this method.
                AdColony.requestInterstitial(zoneId, mAdColonyRewardedVideoListener);
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onRewardedVideoAdShowFailed(ErrorBuilder
                        .buildNoAdsToShowError("Rewarded Video"));
                listener.onRewardedVideoAvailabilityChanged(false);
            }
        }
    }

    //endregion

    //region Interstitial Api

    /**
     * true if ad is ready to be shown or false if not
     *
     * @param config
     */
    @Override
    public boolean isInterstitialReady(JSONObject config) {

        try {
            String zoneId = config.optString(ZONE_ID);
            AdColonyInterstitial ad = mZoneToAdMap.get(zoneId);

            // Same readiness rule as rewarded availability: the ad must be stored and not expired.
            return ad != null && !ad.isExpired();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * @param config
     * @param listener
     */
    @Override
    public void loadInterstitial(JSONObject config, InterstitialSmashListener listener) {
        try {
            String zoneId = config.optString(ZONE_ID);
            AdColonyInterstitial ad = mZoneToAdMap.get(zoneId);

            // A stored unexpired ad satisfies the load at once with no new request, so repeated
            // loads reuse the same fill.
            boolean isAdAvailable = ad != null && !ad.isExpired();
            if (isAdAvailable) {
                if (listener != null) {
                    listener.onInterstitialAdReady();
                }
                return;
            }

            // Built once and shared by all interstitial zones; every callback finds its smash
            // listener through the zone id carried by the ad or zone object.
            if (mAdColonyInterstitialListener == null) {
                mAdColonyInterstitialListener = new AdColonyInterstitialListener() {

                    @Override
                    public void onRequestFilled(AdColonyInterstitial ad) {
                        // Routing depends on this zone id matching the zoneId string the listener
                        // was registered under at init.
                        String zoneId = ad.getZoneID();
                        log(INTERNAL, getProviderName() + "onRequestFilled - " + zoneId, 1);

                        // Availability starts true and is cleared only for an ad that is already
                        // expired; the ad is stored either way, and ready is signalled only when
                        // it is unexpired and a listener exists for the zone.
                        boolean isAdAvailable = true;
                        if (ad != null) {
                            // If the ad is expired, a request for a new ad should be made
                            isAdAvailable = !ad.isExpired();
                        }

                        // save the ad
                        mZoneToAdMap.put(zoneId, ad);

                        // notify
                        if (mZoneIdToIsListener.containsKey(zoneId)) {
                            InterstitialSmashListener listener = mZoneIdToIsListener.get(zoneId);
                            if (isAdAvailable) {
                                listener.onInterstitialAdReady();
                            }
                        }
                    }

                    @Override
                    public void onRequestNotFilled(AdColonyZone zone) {
                        // A not-filled request reports a load failure; nothing is removed from the
                        // ad map, so an older stored ad for the zone stays there.
                        String zoneId = zone.getZoneID();
                        log(INTERNAL, getProviderName() + "onRequestNotFilled - " + zoneId, 1);
                        if (mZoneIdToIsListener.containsKey(zoneId)) {
                            InterstitialSmashListener listener = mZoneIdToIsListener.get(zoneId);
                            listener.onInterstitialAdLoadFailed(ErrorBuilder.buildLoadFailedError
                                    ("Interstitial", getProviderName(), "request not filled - zoneId = " + zoneId));
                        }
                    }

                    @Override
                    public void onOpened(AdColonyInterstitial ad) {
                        // Open, close and leave-application events only forward to the listener or
                        // log; none of them change the ad map.
                        String zoneId = ad.getZoneID();
                        log(INTERNAL, getProviderName() + "onOpened - " + zoneId, 1);

                        if (mZoneIdToIsListener.containsKey(zoneId)) {
                            InterstitialSmashListener listener = mZoneIdToIsListener.get(zoneId);
                            listener.onInterstitialAdOpened();
                        }
                    }

                    @Override
                    public void onClosed(AdColonyInterstitial ad) {
                        String zoneId = ad.getZoneID();
                        log(INTERNAL, getProviderName() + "onClosed - " + zoneId, 1);
                        if (mZoneIdToIsListener.containsKey(zoneId)) {
                            InterstitialSmashListener listener = mZoneIdToIsListener.get(zoneId);
                            listener.onInterstitialAdClosed();
                        }
                    }

                    @Override
                    public void onExpiring(AdColonyInterstitial ad) {
                        String zoneId = ad.getZoneID();
                        log(INTERNAL, getProviderName() + "onExpiring - " + zoneId, 1);
                        // Expiry is reported as a load failure first, then a new request is made
                        // with the same listener, so a later fill sends onInterstitialAdReady
                        // again.
                        if (mZoneIdToIsListener.containsKey(zoneId)) {
                            InterstitialSmashListener listener = mZoneIdToIsListener.get(zoneId);
                            listener.onInterstitialAdLoadFailed(ErrorBuilder
                                    .buildLoadFailedError("Interstitial",
                                            getProviderName(),
                                            "onExpiring"));
                        }
                        // When an interstitial has expired, a new one should be requested.
                        AdColony.requestInterstitial(ad.getZoneID(), mAdColonyInterstitialListener);
                    }

                    @Override
                    public void onLeftApplication(AdColonyInterstitial ad) {
                        // Only logged; no smash callback is sent for leaving the app.
                        String zoneId = ad.getZoneID();
                        log(INTERNAL, getProviderName() + "onLeftApplication - " + zoneId, 1);
                    }
                };

            }

            // Reaching this point means ad is null or expired, since the earlier return handled a
            // usable stored ad.
            if (ad == null || ad.isExpired()) {
                AdColony.requestInterstitial(zoneId, mAdColonyInterstitialListener);
            }
        } catch (Exception e) {
            // Exceptions only print a stack trace; this path sends no load failure to the
            // listener.
            e.printStackTrace();
        }
    }

    /**
     * init the AdColony adapter.
     * <p>
     * * @param activity - the current activity that is being used which may or may not be supported by
     * * AdColony.
     *
     * @param appKey   - not necessary parameter in this Adapters.
     * @param userId   - is the user's unique identification.
     * @param config   - contains parameters from AdColony config.
     * @param listener - is the AdColony smash listener.
     */
    @Override
    public void initInterstitial(Activity activity, String appKey, String userId, JSONObject config,
                                 InterstitialSmashListener listener) {

        // Same shared activity field as the rewarded and banner init methods; the last caller's
        // activity wins.
        mActivity = activity;

        //config contains appId, zoneId and all zoneIds for init
        try {
            String appId = config.optString(APP_ID);
            // optString is read again for each check; any empty key fails init without configuring
            // AdColony or registering a listener.
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(config.optString(ZONE_ID)) || TextUtils
                    .isEmpty(config.optString(ALL_ZONE_IDS))) {
                if (listener != null) {
                    listener.onInterstitialInitFailed(ErrorBuilder.buildInitFailedError
                            ("Missing params", "Interstitial"));
                }

            } else {

                //save the zone id -> listener and save the adapter to a map
                if (!TextUtils.isEmpty(config.optString(ZONE_ID)) && listener != null) {
                    // Registered only after validation passes, so a failed interstitial init
                    // leaves no listener for the zone.
                    mZoneIdToIsListener.put(config.optString(ZONE_ID), listener);
                }

                init(activity, userId, appId, config.optString(ALL_ZONE_IDS).split(","));
                listener.onInterstitialInitSuccess();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initInterstitialForBidding(Activity activity, String appKey, String userId, JSONObject config,
                                           InterstitialSmashListener listener) {
        // Bidding and plain interstitial init follow identical steps.
        initInterstitial(activity, appKey, userId, config, listener);
    }


    /**
     * load interstitial using AdColony adapter.
     *
     * @param config
     */
    @Override
    public void loadInterstitial(JSONObject config, InterstitialSmashListener listener, String serverData) {
        // serverData is not used; bidding loads go through the plain load path and its reuse rule.
        loadInterstitial(config, listener);
    }

    /**
     * show interstitial with AdColony adapter.
     *
     * @param config the config of the Interstitial
     */
    @Override
    public void showInterstitial(JSONObject config, InterstitialSmashListener listener) {

        try {
            String zoneId = config.optString(ZONE_ID);
            AdColonyInterstitial ad = mZoneToAdMap.get(zoneId);
            // Unlike the rewarded path, a missing or expired ad only reports a show failure and no
            // new request is made.
            if (ad != null && !ad.isExpired()) {
                ad.show();
            } else {
                if (listener != null) {
                    listener.onInterstitialAdShowFailed(ErrorBuilder
                            .buildNoAdsToShowError("Interstitial"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Map<String, Object> getIsBiddingData(JSONObject config) {
        // Always an empty map, as for rewarded video.
        return new HashMap<>();
    }

    //endregion

    //region Banner Api

    /**
     * init the AdColony adapter.
     * <p>
     * * @param activity - the current activity that is being used which may or may not be supported by
     * * AdColony.
     *
     * @param appKey   - not necessary parameter in this Adapters.
     * @param userId   - is the user's unique identification.
     * @param config   - contains parameters from AdColony config.
     * @param listener - is the AdColony smash listener.
     */
    @Override
    public void initBanners(Activity activity, String appKey, String userId, JSONObject config,
                            BannerSmashListener listener) {

        // Sets the activity that getBannerSize and getBannerLayoutParams later use for screen
        // checks and pixel sizes.
        mActivity = activity;

        //config contains appId, zoneId and all zoneIds for init
        try {
            String appId = config.optString(APP_ID);
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(config.optString(ZONE_ID)) || TextUtils
                    .isEmpty(config.optString(ALL_ZONE_IDS))) {
                if (listener != null) {
                    listener.onBannerInitFailed(ErrorBuilder.buildInitFailedError
                            ("Missing params", "Banner"));
                }

            } else {
                String zoneId = config.optString(ZONE_ID);
                if (TextUtils.isEmpty(zoneId)) {
                    log(INTERNAL, "error - missing param = " + zoneId, 0);
                    listener.onBannerInitFailed(ErrorBuilder.buildInitFailedError
                            ("missing param = " + zoneId, "Banner"));
                    return;
                }
                //save the zone id -> listener and save the adapter to a map
                if (!TextUtils.isEmpty(config.optString(ZONE_ID)) && listener != null) {
                    // The banner listener stored here is replaced by the one passed to loadBanner
                    // for the same zone.
                    mZoneIdToBannerListener.put(config.optString(ZONE_ID), listener);
                }

                init(activity, userId, appId, config.optString(ALL_ZONE_IDS).split(","));
                listener.onBannerInitSuccess();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void loadBanner(IronSourceBannerLayout banner, JSONObject config, BannerSmashListener listener) {
        try {
            String zoneId = config.optString(ZONE_ID);
            // An empty zone fails the load before any map is touched.
            if (TextUtils.isEmpty(zoneId)) {
                log(INTERNAL, "error - missing param = " + zoneId, 0);
                listener.onBannerAdLoadFailed(ErrorBuilder.buildLoadFailedError("Banner",
                        getProviderName(), "missing param = " + zoneId));
                return;
            }
            // The size check runs before the listener and layout are stored, so an unsupported
            // size leaves earlier state for the zone unchanged.
            if (!isBannerSizeSupported(banner.getSize())) {
                log(ADAPTER_API, "loadBanner - size not supported, size = " + banner.getSize().getDescription(), 1);
                listener.onBannerAdLoadFailed(ErrorBuilder.unsupportedBannerSize(getProviderName()));
                return;
            }

            log(ADAPTER_API, "loadBanner - zoneId = " + zoneId, 1);

            // Stored before the request so the fill callback knows where to add the view and whom
            // to notify; a second load for the same zone replaces both entries.
            mZoneIdToBannerListener.put(zoneId, listener);
            mZoneIdToBannerLayout.put(zoneId, banner);
            // A new AdColonyAdViewListener is built per request, and getBannerSize maps the
            // framework size, so RECTANGLE is requested as MEDIUM_RECTANGLE.
            AdColony.requestAdView(zoneId, getBannerAdListener(), getBannerSize(banner.getSize()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reloadBanner(JSONObject config) {
        // Reload relies on state left by a prior loadBanner for the zone; the config may hold only
        // the zone id, as in the expiry path.
        String zoneId = config.optString(ZONE_ID);
        log(ADAPTER_API, "reloadBanner - zoneId = " + zoneId, 1);

        BannerSmashListener listener = mZoneIdToBannerListener.get(zoneId);
        if (listener != null) {
            IronSourceBannerLayout bannerLayout = mZoneIdToBannerLayout.get(zoneId);
            // A layout without a size can't be mapped to an AdColony size, so the reload is
            // reported as a load failure.
            if (bannerLayout == null || bannerLayout.getSize() == null) {
                log(INTERNAL, "error - missing data banner layout for zoneId = " + zoneId, 0);
                listener.onBannerAdLoadFailed(ErrorBuilder.buildLoadFailedError("Banner",
                        getProviderName(), "missing param = " + zoneId));
                return;
            }
            // Goes through loadBanner, which stores the same listener and layout again and issues
            // a fresh request.
            loadBanner(bannerLayout, config, listener);
        } else {
            // Without a listener there is nobody to notify, so only a log line is written.
            log(INTERNAL, "error - missing listener for zoneId = " + zoneId, 0);
        }
    }

    /**
     * Returns a fresh listener on each call; its callbacks hold no state of their own and reach
     * everything through the zone maps.
     */
    private AdColonyAdViewListener getBannerAdListener() {
        return new AdColonyAdViewListener() {

            /** AdColony calls this when your request for an ad has succeeded. */
            public void onRequestFilled(AdColonyAdView ad) {
                String zoneId = ad.getZoneID();
                log(INTERNAL, getProviderName() + "onRequestFilled - " + zoneId, 1);

                // save the ad view object to be able to destroy later on
                AdColonyAdView previousAdView = mZoneIdToBannerAdView.put(zoneId, ad);

                // show the ad
                View bannerView = ad;

                // destroyBanner removes the layout, so a fill that arrives after it is ignored
                IronSourceBannerLayout bannerLayout = mZoneIdToBannerLayout.get(zoneId);
                // On a first fill there is no previous view, so the new view is just added; on a
                // reload the earlier view is removed from the layout and destroyed before the new
                // one goes in.
                if (bannerLayout != null) {
                    // Layout params follow the stored layout's size, so a RECTANGLE layout gets
                    // 300 by 250 dp converted to pixels.
                    FrameLayout.LayoutParams layoutParams = getBannerLayoutParams(bannerLayout.getSize());
                    // remove and destroy the view this one replaces (like in case of reload)
                    if (previousAdView != null) {
                        bannerLayout.removeView(previousAdView);
                        previousAdView.destroy();
                    }

                    // add the new view to the banner layout
                    bannerLayout.addView(bannerView, layoutParams);

                    // notify
                    if (mZoneIdToBannerListener.containsKey(zoneId)) {
                        BannerSmashListener listener = mZoneIdToBannerListener.get(zoneId);
                        listener.onBannerAdLoaded();
                    }
                } else{
                    // The new view stays in the view map even without a layout, so a later
                    // destroyBanner still destroys it.
                    log(INTERNAL, "error - missing banner layout for zoneId = " + zoneId, 0);
                }
            }

            /**
             * AdColony calls this when your request for an ad has been denied.
             */
            public void onRequestNotFilled(AdColonyZone zone) {
                String zoneId = zone.getZoneID();
                log(INTERNAL, getProviderName() + "onRequestNotFilled - " + zoneId, 1);
                // A not-filled request reports a load failure; any view already shown for the zone
                // and its map entry are left in place.
                if (mZoneIdToBannerListener.containsKey(zoneId)) {
                    BannerSmashListener listener = mZoneIdToBannerListener.get(zoneId);
                    listener.onBannerAdLoadFailed(ErrorBuilder.buildLoadFailedError("Banner",
                            getProviderName(), "request not filled - zoneId = " + zoneId));
                }
            }

            /**
             * ad has expired and reloaded, this load is what refresh the banner
             */
            @Override
            public void onExpiring(AdColonyAdView ad) {
                String zoneId = ad.getZoneID();
                log(INTERNAL, getProviderName() + "onExpiring - " + zoneId, 1);

                // Only zones that still have a listener reload, so a banner removed by
                // destroyBanner does not refresh; the built config carries only the zone id, which
                // is all reloadBanner and loadBanner read.
                if (mZoneIdToBannerListener.containsKey(zoneId)) {
                    try {
                        reloadBanner(new JSONObject().put(ZONE_ID, zoneId));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    //endregion

    //region private methods

    private void loadRewardedVideo(String zoneId) {
        IronSourceLoggerManager.getLogger().log(INTERNAL, getProviderName() + " loadRewardedVideo with " + zoneId, 0);

        // The reward listener is created once and pays out only when reward.success() is true and
        // a listener is registered for the reward's zone.
        if (mAdColonyRewardListener == null) {
            mAdColonyRewardListener = new AdColonyRewardListener() {
                @Override
                public void onReward(AdColonyReward reward) {
                    // get zone that the reward came from
                    String zoneId = reward.getZoneID();

                    if (mZoneIdToRvListener.containsKey(zoneId)) {
                        RewardedVideoSmashListener listener = mZoneIdToRvListener.get(zoneId);
                        if (reward.success()) {
                            listener.onRewardedVideoAdRewarded();
                        }
                    }
                }
            };
        }

        // Built once and shared; each fill overwrites the zone's stored ad, so both rewarded and
        // interstitial fills for one zone land in the same map entry.
        if (mAdColonyRewardedVideoListener == null) {
            mAdColonyRewardedVideoListener = new AdColonyInterstitialListener() {

                @Override
                public void onRequestFilled(AdColonyInterstitial ad) {
                    String zoneId = ad.getZoneID();
                    log(INTERNAL, getProviderName() + "onRequestFilled - " + zoneId, 1);

                    // Same expiry check as the interstitial fill, but here the result is always
                    // reported, so an expired fill sends availability false.
                    boolean isAdAvailable = true;
                    if (ad != null) {
                        // If the ad is expired, a request for a new ad should be made
                        isAdAvailable = !ad.isExpired();
                    }

                    // save the ad
                    mZoneToAdMap.put(zoneId, ad);

                    // notify
                    if (mZoneIdToRvListener.containsKey(zoneId)) {
                        RewardedVideoSmashListener listener = mZoneIdToRvListener.get(zoneId);
                        if (listener != null){
                            listener.onRewardedVideoAvailabilityChanged(isAdAvailable);
                        }
                    }
                }

                @Override
                public void onRequestNotFilled(AdColonyZone zone) {
                    String zoneId = zone.getZoneID();
                    log(INTERNAL, getProviderName() + "onRequestNotFilled - " + zoneId, 1);
                    // Not-filled sets availability false without removing an older stored ad for
                    // the zone.
                    if (mZoneIdToRvListener.containsKey(zoneId)) {
                        RewardedVideoSmashListener listener = mZoneIdToRvListener.get(zoneId);
                        if (listener != null){
                            listener.onRewardedVideoAvailabilityChanged(false);
                        }
                    }
                }

                @Override
                public void onOpened(AdColonyInterstitial ad) {
                    String zoneId = ad.getZoneID();
                    log(INTERNAL, getProviderName() + "onOpened - " + zoneId, 1);

                    if (mZoneIdToRvListener.containsKey(zoneId)) {
                        RewardedVideoSmashListener listener = mZoneIdToRvListener.get(zoneId);

                        // Opening is reported as both opened and started, in that order.
                        listener.onRewardedVideoAdOpened();
                        listener.onRewardedVideoAdStarted();
                    }
                }

                @Override
                public void onClosed(AdColonyInterstitial ad) {
                    String zoneId = ad.getZoneID();
                    log(INTERNAL, getProviderName() + "onClosed - " + zoneId, 1);
                    if (mZoneIdToRvListener.containsKey(zoneId)) {
                        RewardedVideoSmashListener listener = mZoneIdToRvListener.get(zoneId);
                        listener.onRewardedVideoAdClosed();
                    }

                }

                @Override
                public void onExpiring(AdColonyInterstitial ad) {
                    // Unlike the interstitial path, expiry sends nothing to the smash listener;
                    // availability changes only when the new request fills or fails.
                    String zoneId = ad.getZoneID();
                    log(INTERNAL, getProviderName() + "onExpiring - " + zoneId, 1);
                    // When an interstitial has expired, a new one should be requested.
                    AdColony.requestInterstitial(ad.getZoneID(), mAdColonyRewardedVideoListener);
                }

                @Override
                public void onLeftApplication(AdColonyInterstitial ad) {
                    String zoneId = ad.getZoneID();
                    log(INTERNAL, getProviderName() + "onLeftApplication - " + zoneId, 1);
                }

            };

        }

        // Reuse rule: a stored unexpired ad reports availability true with no new request;
        // otherwise the reward listener is set globally and a request is made.
        AdColonyInterstitial ad = mZoneToAdMap.get(zoneId);
        if (ad == null || ad.isExpired()) {
            // set listener
            AdColony.setRewardListener(mAdColonyRewardListener);
            // call load
            AdColony.requestInterstitial(zoneId, mAdColonyRewardedVideoListener);
        } else {

            if (ad != null && !ad.isExpired()) {
                // The zone id comes from the stored ad, which the fill callback put under that
                // same id.
                String zoneId1 = ad.getZoneID();

                if (mZoneIdToRvListener.containsKey(zoneId1)) {
                    RewardedVideoSmashListener listener = mZoneIdToRvListener.get(zoneId1);
                    listener.onRewardedVideoAvailabilityChanged(true);
                }

            }
        }

    }

    /**
     * check is the given size is supported by AdColony
     *
     * @param adSize the given size
     * @return if supported - return true, else - return false
     */
    private boolean isBannerSizeSupported(ISBannerSize adSize) {
        // Support depends only on the description string; any description not listed is rejected
        // before a request is made.
        String adSizeDescription = adSize.getDescription();
        boolean isSupported = false;
        switch (adSizeDescription) {
            case "BANNER":
            case "LARGE":
            case "RECTANGLE":
            case "SMART":
            case "CUSTOM":
                isSupported = true;
                break;
        }
        return isSupported;
    }

    private AdColonyAdSize getBannerSize(ISBannerSize size) {

        String sizeDescription = size.getDescription();
        // BANNER and LARGE both request AdColony BANNER; SMART picks LEADERBOARD on a large screen
        // and BANNER otherwise, matching the 728 by 90 and 320 by 50 layouts below; CUSTOM passes
        // width and height through. The null default is not reached from loadBanner, which checks
        // isBannerSizeSupported first.
        switch (sizeDescription) {

            case "BANNER":
                return AdColonyAdSize.BANNER;

            case "LARGE":
                return AdColonyAdSize.BANNER;

            case "RECTANGLE":
                return AdColonyAdSize.MEDIUM_RECTANGLE;

            case "SMART":
                return AdapterUtils.isLargeScreen(mActivity) ? AdColonyAdSize.LEADERBOARD : AdColonyAdSize.BANNER;

            case "CUSTOM":
                return new AdColonyAdSize(size.getWidth(), size.getHeight());

            default:
                return null;

        }
    }

    private FrameLayout.LayoutParams getBannerLayoutParams(ISBannerSize size) {
        // Starts at 0 by 0, so a description not listed below gets a zero-size layout that is
        // still centered.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0, 0);

        String sizeDescription = size.getDescription();
        switch (sizeDescription) {
            case "BANNER":
            case "LARGE":
                // Sizes are given in dp and converted to pixels with the stored activity.
                layoutParams =
                        new FrameLayout.LayoutParams(
                                AdapterUtils.dpToPixels(mActivity, 320), AdapterUtils.dpToPixels(mActivity, 50));
                break;

            case "RECTANGLE":
                layoutParams =
                        new FrameLayout.LayoutParams(
                                AdapterUtils.dpToPixels(mActivity, 300), AdapterUtils.dpToPixels(mActivity, 250));
                break;

            case "SMART":
                if (AdapterUtils.isLargeScreen(mActivity)) {
                    layoutParams =
                            new FrameLayout.LayoutParams(
                                    AdapterUtils.dpToPixels(mActivity, 728), AdapterUtils.dpToPixels(mActivity, 90));
                } else {
                    layoutParams =
                            new FrameLayout.LayoutParams(
                                    AdapterUtils.dpToPixels(mActivity, 320), AdapterUtils.dpToPixels(mActivity, 50));
                }
                break;

            case "CUSTOM":
                // The framework's custom width and height are treated as dp.
                layoutParams = new FrameLayout.LayoutParams( AdapterUtils.dpToPixels(mActivity, size.getWidth()),
                                AdapterUtils.dpToPixels(mActivity, size.getHeight()));
                break;
        }

        // Centering applies to every case, so a smaller creative sits in the middle of a larger
        // banner layout.
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    //endregion

    //region accessors for the listener classes AdColonyAdapter$1..$4

    static ConcurrentHashMap<String, RewardedVideoSmashListener> zoneIdToRvListener(AdColonyAdapter adapter) { return adapter.mZoneIdToRvListener; }
    /**
     * Each static accessor hands out the given adapter's live field or delegates to its method;
     * the returned maps are the same objects the callbacks read, so changes through them affect
     * routing.
     */
    static void log(AdColonyAdapter adapter, IronSourceTag tag, String message, int level) { adapter.log(tag, message, level); }
    static ConcurrentHashMap<String, AdColonyInterstitial> zoneToAdMap(AdColonyAdapter adapter) { return adapter.mZoneToAdMap; }
    static AdColonyInterstitialListener adColonyRewardedVideoListener(AdColonyAdapter adapter) { return adapter.mAdColonyRewardedVideoListener; }
    static ConcurrentHashMap<String, InterstitialSmashListener> zoneIdToIsListener(AdColonyAdapter adapter) { return adapter.mZoneIdToIsListener; }
    static AdColonyInterstitialListener adColonyInterstitialListener(AdColonyAdapter adapter) { return adapter.mAdColonyInterstitialListener; }
    static ConcurrentHashMap<String, IronSourceBannerLayout> zoneIdToBannerLayout(AdColonyAdapter adapter) { return adapter.mZoneIdToBannerLayout; }
    static ConcurrentHashMap<String, AdColonyAdView> zoneIdToBannerAdView(AdColonyAdapter adapter) { return adapter.mZoneIdToBannerAdView; }
    static ConcurrentHashMap<String, BannerSmashListener> zoneIdToBannerListener(AdColonyAdapter adapter) { return adapter.mZoneIdToBannerListener; }
    /**
     * Delegates to the private builder, so callers get the same size rules as the fill callback.
     */
    static FrameLayout.LayoutParams getBannerLayoutParams(AdColonyAdapter adapter, ISBannerSize size) { return adapter.getBannerLayoutParams(size); }
    //endregion
}
