/*
 * Receives the outcome of one AppLovin interstitial load and records it on the adapter before
 * notifying the ironSource listener bound to that request. Each instance is fixed to one zone id
 * and one listener. On success it logs the zone, stores the ad in loadedInterstitialAdForZoneId,
 * marks the zone available and reports ready. On failure it marks the zone unavailable and reports
 * a load-failed error built from the code. Every ironSource call, including the logger lookup and
 * a static enum field read, goes through a static wrapper that logs, checks that
 * "com.supersonicads" is enabled, and times the call.
 */
package com.ironsource.adapters.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.IronSourceLoggerManager;
import com.ironsource.mediationsdk.sdk.InterstitialSmashListener;
import com.ironsource.mediationsdk.utils.ErrorBuilder;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Interstitial load listener.
 */
class InterstitialAdLoadListener implements AppLovinAdLoadListener {

    /**
     * Adapter whose loaded-ad and availability maps are updated by both outcomes.
     */
    final AppLovinAdapter adapter;
    /**
     * Zone the load was requested for; used as the map key in both callbacks, even when the ad
     * reports a zone of its own.
     */
    final String zoneId;
    /**
     * Listener told about this one load's outcome.
     */
    final InterstitialSmashListener listener;

    /**
     * Creates a new Interstitial listener.
     */
    InterstitialAdLoadListener(AppLovinAdapter adapter, String zoneId, InterstitialSmashListener listener) {
        this.adapter = adapter;
        this.zoneId = zoneId;
        this.listener = listener;
    }

    /**
     * Java evaluates arguments left to right, so the getLogger and INTERNAL-tag wrappers each run,
     * log and time before the log wrapper itself, at level 1. The ad and the available flag are
     * stored before onInterstitialAdReady, so both are already in place when the listener is
     * called.
     */
    @Override
    public void adReceived(AppLovinAd appLovinAd) {
        // Interstitials
        safedk_IronSourceLoggerManager_log_bb263913898dcfce754c0ecef2751c3b(safedk_IronSourceLoggerManager_getLogger_5e9de717cbbbb3c4c831739814745a92(),
                safedk_getSField_IronSourceLogger$IronSourceTag_INTERNAL_5f98a31d644b8879fbd2533f32f15d1e(),
                "Interstitial adReceived " + "zoneId=" + this.adapter.getAdZoneIdentifier(appLovinAd), 1);

        // Zone ID is from the zone the ad was successfully loaded for.
        adapter.loadedInterstitialAdForZoneId.put(this.zoneId, appLovinAd);
        // A later failed load for the same zone sets this back to false but leaves the stored ad
        // in loadedInterstitialAdForZoneId.
        adapter.isAdAvailableForZoneIdentifier.put(this.zoneId, true);

        safedk_InterstitialSmashListener_onInterstitialAdReady_e18f402db4df8ae997fb623e08263b0a(this.listener);
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        // Map internal error code to readable string
        String applovinErrorText = this.adapter.mapErrorCode(errorCode);
        // Example: code 204 gives "error = 204, " followed by whatever mapErrorCode returns for
        // that code.
        String errorText = "error = " + errorCode + ", " + applovinErrorText;

        // Notify that ad load failed
        adapter.isAdAvailableForZoneIdentifier.put(this.zoneId, false);

        // If the SDK is disabled the error builder returns null, but the load-failed wrapper
        // checks the same flag and returns too, so the null reaches the listener only if the flag
        // flips between the two checks.
        safedk_InterstitialSmashListener_onInterstitialAdLoadFailed_6dc9f9bed5f8d216fe34de8857e8d1d0(this.listener,
                safedk_ErrorBuilder_buildLoadFailedError_c889e48684ca78b84b9e7ef8d938eaad(errorText));
    }

    /**
     * Returns null instead of an error when "com.supersonicads" is disabled; otherwise times
     * ErrorBuilder.buildLoadFailedError and returns its result.
     */
    public static IronSourceError safedk_ErrorBuilder_buildLoadFailedError_c889e48684ca78b84b9e7ef8d938eaad(String message) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/utils/ErrorBuilder;->buildLoadFailedError(Ljava/lang/String;)Lcom/ironsource/mediationsdk/logger/IronSourceError;");
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.supersonicads",
                "Lcom/ironsource/mediationsdk/utils/ErrorBuilder;->buildLoadFailedError(Ljava/lang/String;)Lcom/ironsource/mediationsdk/logger/IronSourceError;");
        IronSourceError error = ErrorBuilder.buildLoadFailedError(message);
        instance.stopMeasure("Lcom/ironsource/mediationsdk/utils/ErrorBuilder;->buildLoadFailedError(Ljava/lang/String;)Lcom/ironsource/mediationsdk/logger/IronSourceError;");
        return error;
    }

    /**
     * Gated, timed delivery of the load-failed error; the error is passed through unchanged, null
     * included.
     */
    public static void safedk_InterstitialSmashListener_onInterstitialAdLoadFailed_6dc9f9bed5f8d216fe34de8857e8d1d0(InterstitialSmashListener listener,
            IronSourceError error) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdLoadFailed(Lcom/ironsource/mediationsdk/logger/IronSourceError;)V");
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.supersonicads",
                "Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdLoadFailed(Lcom/ironsource/mediationsdk/logger/IronSourceError;)V");
        listener.onInterstitialAdLoadFailed(error);
        instance.stopMeasure("Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdLoadFailed(Lcom/ironsource/mediationsdk/logger/IronSourceError;)V");
    }

    /**
     * Gated, timed delivery of onInterstitialAdReady, the last step of adReceived.
     */
    public static void safedk_InterstitialSmashListener_onInterstitialAdReady_e18f402db4df8ae997fb623e08263b0a(InterstitialSmashListener listener) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdReady()V");
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.supersonicads",
                "Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdReady()V");
        listener.onInterstitialAdReady();
        instance.stopMeasure("Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdReady()V");
    }

    /**
     * Fetches IronSourceLoggerManager.getLogger() between timing marks when the SDK is enabled.
     */
    public static IronSourceLoggerManager safedk_IronSourceLoggerManager_getLogger_5e9de717cbbbb3c4c831739814745a92() {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->getLogger()Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;");
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            // When disabled, returns the object DexBridge.generateEmptyObject builds for the
            // logger type descriptor rather than the real logger; the log wrapper then skips its
            // call under the same check.
            return (IronSourceLoggerManager) DexBridge.generateEmptyObject("Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.supersonicads",
                "Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->getLogger()Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;");
        IronSourceLoggerManager logger = IronSourceLoggerManager.getLogger();
        instance.stopMeasure("Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->getLogger()Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;");
        return logger;
    }

    /**
     * Calls logger.log with the given tag, message and level only when the SDK is enabled, timing
     * it; when disabled, the logger and tag it receives are never used.
     */
    public static void safedk_IronSourceLoggerManager_log_bb263913898dcfce754c0ecef2751c3b(IronSourceLoggerManager logger,
            IronSourceLogger.IronSourceTag tag, String message, int level) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->log(Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;Ljava/lang/String;I)V");
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.supersonicads",
                "Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->log(Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;Ljava/lang/String;I)V");
        logger.log(tag, message, level);
        instance.stopMeasure("Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->log(Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;Ljava/lang/String;I)V");
    }

    /**
     * Reads the INTERNAL constant of IronSourceTag; even this field read is logged, gated and
     * timed like a method call.
     */
    public static IronSourceLogger.IronSourceTag safedk_getSField_IronSourceLogger$IronSourceTag_INTERNAL_5f98a31d644b8879fbd2533f32f15d1e() {
        Logger.d("ironSource|SafeDK: SField> Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;->INTERNAL:Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            // Disabled case returns a generated object for the tag's type descriptor in place of
            // the INTERNAL constant.
            return (IronSourceLogger.IronSourceTag) DexBridge.generateEmptyObject("Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.supersonicads",
                "Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;->INTERNAL:Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
        IronSourceLogger.IronSourceTag tag = IronSourceLogger.IronSourceTag.INTERNAL;
        instance.stopMeasure("Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;->INTERNAL:Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
        return tag;
    }
}
