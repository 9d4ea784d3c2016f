/*
 * Receives AppLovin reward callbacks and turns them into ironSource internal log entries at level
 * 1. Over-quota, rejected and failed-validation events only log. A declined view also looks up the
 * ad's zone id in the adapter's mZoneIdToRvListener map and tells that rewarded-video listener the
 * ad closed. Every ironSource call goes through a static wrapper that writes a SafeDK Logger.d
 * trace and checks DexBridge.isSDKEnabled for "com.supersonicads". Only when that check passes
 * does the wrapper run the call between StartTimeStats startMeasure and stopMeasure. The adapter
 * passed to the constructor is the only state shared with other code.
 */
package com.ironsource.adapters.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.IronSourceLoggerManager;
import com.ironsource.mediationsdk.sdk.RewardedVideoSmashListener;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.Map;

class AppLovinAdapter$3 implements AppLovinAdRewardListener {
    /**
     * The owning adapter, read for mapErrorCode, getAdZoneIdentifier and the mZoneIdToRvListener
     * map; it is final and set once, so each callback reads the map as the adapter holds it at
     * call time.
     */
    final AppLovinAdapter adapter;

    AppLovinAdapter$3(AppLovinAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Verified rewards produce neither a log entry nor a listener call here; in this document
     * onRewardedVideoAdRewarded is reached only from videoPlaybackEnded in the playback listener
     * when the video was fully watched.
     */
    public void userRewardVerified(AppLovinAd ad, Map<String, String> map) {
    }

    /**
     * Only logs; the zone's rewarded-video listener is not told, so an over-quota result leaves
     * mediation state unchanged.
     */
    public void userOverQuota(AppLovinAd ad, Map<String, String> map) {
        safedk_IronSourceLoggerManager_log_bb263913898dcfce754c0ecef2751c3b(safedk_IronSourceLoggerManager_getLogger_5e9de717cbbbb3c4c831739814745a92(),
                safedk_getSField_IronSourceLogger$IronSourceTag_INTERNAL_5f98a31d644b8879fbd2533f32f15d1e(),
                "userOverQuota", 1);
    }

    /**
     * Only logs, like userOverQuota; a reward already signalled from playback is not withdrawn
     * here.
     */
    public void userRewardRejected(AppLovinAd ad, Map<String, String> map) {
        safedk_IronSourceLoggerManager_log_bb263913898dcfce754c0ecef2751c3b(safedk_IronSourceLoggerManager_getLogger_5e9de717cbbbb3c4c831739814745a92(),
                safedk_getSField_IronSourceLogger$IronSourceTag_INTERNAL_5f98a31d644b8879fbd2533f32f15d1e(),
                "userRewardRejected", 1);
    }

    /**
     * Logs only; neither the ad nor the listener map is used, so a failed validation reaches no
     * rewarded-video listener.
     */
    public void validationRequestFailed(AppLovinAd ad, int errorCode) {
        // The message holds the result of mapErrorCode for the code, then the raw code in brackets.
        // For example, errorCode 3 logs "validationRequestFailed " + that result + "(3)".
        safedk_IronSourceLoggerManager_log_bb263913898dcfce754c0ecef2751c3b(safedk_IronSourceLoggerManager_getLogger_5e9de717cbbbb3c4c831739814745a92(),
                safedk_getSField_IronSourceLogger$IronSourceTag_INTERNAL_5f98a31d644b8879fbd2533f32f15d1e(),
                "validationRequestFailed " + this.adapter.mapErrorCode(errorCode) + "(" + errorCode + ")", 1);
    }

    /**
     * Logs first and then closes, so the log entry exists even when the zone lookup finds nothing.
     */
    public void userDeclinedToViewAd(AppLovinAd ad) {
        safedk_IronSourceLoggerManager_log_bb263913898dcfce754c0ecef2751c3b(safedk_IronSourceLoggerManager_getLogger_5e9de717cbbbb3c4c831739814745a92(),
                safedk_getSField_IronSourceLogger$IronSourceTag_INTERNAL_5f98a31d644b8879fbd2533f32f15d1e(),
                "userDeclinedToViewAd", 1);
        // The zone id from getAdZoneIdentifier is the lookup key. An ad whose zone has no entry in the
        // mZoneIdToRvListener map closes nothing and only logs.
        String zoneId = this.adapter.getAdZoneIdentifier(ad);
        if (this.adapter.mZoneIdToRvListener.containsKey(zoneId)) {
            // The listener is fetched by a second lookup with the same key, after containsKey
            // confirmed the entry.
            safedk_RewardedVideoSmashListener_onRewardedVideoAdClosed_dd8d2aad1cc584dfecf0407b86e82d20(this.adapter.mZoneIdToRvListener.get(zoneId));
        }

    }

    // SafeDK-instrumented calls: skipped (or given an empty object) when the SDK is disabled, otherwise timed.
    public static IronSourceLoggerManager safedk_IronSourceLoggerManager_getLogger_5e9de717cbbbb3c4c831739814745a92() {
        // The trace is written before the enabled check, so it appears on every call, including
        // when the wrapped call is skipped.
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->getLogger()Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;");
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            // When the SDK is disabled this returns the object built by generateEmptyObject
            // instead of the real logger; the log wrapper then returns early and never calls into
            // it.
            return (IronSourceLoggerManager) DexBridge.generateEmptyObject("Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;");
        }
        // Only the wrapped call sits between startMeasure and stopMeasure; if that call throws,
        // stopMeasure is not reached.
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.supersonicads",
                "Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->getLogger()Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;");
        IronSourceLoggerManager logger = IronSourceLoggerManager.getLogger();
        stats.stopMeasure("Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->getLogger()Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;");
        return logger;
    }

    /**
     * Both logger and tag are evaluated as arguments before this runs, and their wrappers trace
     * and check the SDK too, so a single log line costs three enabled checks.
     */
    public static void safedk_IronSourceLoggerManager_log_bb263913898dcfce754c0ecef2751c3b(IronSourceLoggerManager logger,
            IronSourceLogger.IronSourceTag tag, String message, int level) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->log(Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;Ljava/lang/String;I)V");
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.supersonicads",
                "Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->log(Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;Ljava/lang/String;I)V");
        // The level is passed through unchanged; every caller in this class passes 1.
        logger.log(tag, message, level);
        stats.stopMeasure("Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->log(Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;Ljava/lang/String;I)V");
    }

    public static void safedk_RewardedVideoSmashListener_onRewardedVideoAdClosed_dd8d2aad1cc584dfecf0407b86e82d20(RewardedVideoSmashListener listener) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAdClosed()V");
        // When disabled the close event is dropped silently, so the mediation listener for the
        // zone never learns the ad was declined.
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.supersonicads",
                "Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAdClosed()V");
        listener.onRewardedVideoAdClosed();
        stats.stopMeasure("Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAdClosed()V");
    }

    /**
     * Reads the INTERNAL enum constant; even this field read is traced and timed when the SDK is
     * enabled.
     */
    public static IronSourceLogger.IronSourceTag safedk_getSField_IronSourceLogger$IronSourceTag_INTERNAL_5f98a31d644b8879fbd2533f32f15d1e() {
        Logger.d("ironSource|SafeDK: SField> Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;->INTERNAL:Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            // The disabled case returns an empty-object tag rather than INTERNAL; in this class it
            // is only passed to the log wrapper, which returns before using it.
            return (IronSourceLogger.IronSourceTag) DexBridge.generateEmptyObject("Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.supersonicads",
                "Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;->INTERNAL:Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
        IronSourceLogger.IronSourceTag tag = IronSourceLogger.IronSourceTag.INTERNAL;
        stats.stopMeasure("Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;->INTERNAL:Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
        return tag;
    }
}
