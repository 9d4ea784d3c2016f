/*
 * Receives AppLovin video playback events and forwards them as ironSource rewarded-video callbacks
 * to the listener registered for the ad's zone in the adapter's mZoneIdToRvListener map. A
 * playback start logs and sends started. A playback end logs the fullyWatched flag, sends ended,
 * and sends rewarded only when fullyWatched is true. Events for a zone with no map entry are
 * logged and otherwise ignored. As in the reward listener, every ironSource call passes through a
 * static wrapper that traces the call. When "com.supersonicads" is disabled the wrapper skips the
 * call or substitutes an empty object; otherwise it times the call with StartTimeStats.
 */
package com.ironsource.adapters.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.IronSourceLoggerManager;
import com.ironsource.mediationsdk.sdk.RewardedVideoSmashListener;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

class AppLovinAdapter$4 implements AppLovinAdVideoPlaybackListener {
    /**
     * The owning adapter, supplying getAdZoneIdentifier and the zone-to-listener map that decides
     * who receives each playback event.
     */
    final AppLovinAdapter adapter;

    AppLovinAdapter$4(AppLovinAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Logging happens before the zone lookup, so a start for an unregistered zone still leaves a
     * trace in the ironSource log.
     */
    public void videoPlaybackBegan(AppLovinAd ad) {
        safedk_IronSourceLoggerManager_log_bb263913898dcfce754c0ecef2751c3b(safedk_IronSourceLoggerManager_getLogger_5e9de717cbbbb3c4c831739814745a92(),
                safedk_getSField_IronSourceLogger$IronSourceTag_INTERNAL_5f98a31d644b8879fbd2533f32f15d1e(),
                "videoPlaybackBegan", 1);
        // If the zone id from getAdZoneIdentifier has no entry in the mZoneIdToRvListener map, only the log line is
        // produced and no started event is sent.
        String zoneId = this.adapter.getAdZoneIdentifier(ad);
        if (this.adapter.mZoneIdToRvListener.containsKey(zoneId)) {
            safedk_RewardedVideoSmashListener_onRewardedVideoAdStarted_6306c6ab6b349c123d953b51adb5e3d4(this.adapter.mZoneIdToRvListener.get(zoneId));
        }

    }

    /**
     * percentViewed is not read; the reward depends only on fullyWatched. For example,
     * percentViewed 95.0 with fullyWatched false sends ended but no rewarded, while fullyWatched
     * true sends both.
     */
    public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
        safedk_IronSourceLoggerManager_log_bb263913898dcfce754c0ecef2751c3b(safedk_IronSourceLoggerManager_getLogger_5e9de717cbbbb3c4c831739814745a92(),
                safedk_getSField_IronSourceLogger$IronSourceTag_INTERNAL_5f98a31d644b8879fbd2533f32f15d1e(),
                "videoPlaybackEnded ; isFullyWatched: " + fullyWatched, 1);
        // Same zone-id lookup as videoPlaybackBegan; a zone without an entry gets the log line
        // only, with neither ended nor rewarded sent.
        String zoneId = this.adapter.getAdZoneIdentifier(ad);
        if (this.adapter.mZoneIdToRvListener.containsKey(zoneId)) {
            // Ended is sent before rewarded, so the listener sees the end of playback first and
            // the reward second.
            safedk_RewardedVideoSmashListener_onRewardedVideoAdEnded_eeba0f1005791a949b47cd1cd10bba21(this.adapter.mZoneIdToRvListener.get(zoneId));
            if (fullyWatched) {
                // Looks the listener up again by the same zone id rather than reusing the one
                // passed to the ended call.
                safedk_RewardedVideoSmashListener_onRewardedVideoAdRewarded_66244bd906d9f36df9f830733657d124(this.adapter.mZoneIdToRvListener.get(zoneId));
            }
        }
    }

    // SafeDK-instrumented calls: skipped (or given an empty object) when the SDK is disabled, otherwise timed.
    public static IronSourceLoggerManager safedk_IronSourceLoggerManager_getLogger_5e9de717cbbbb3c4c831739814745a92() {
        // The trace is written before the enabled check, so it appears even when the real
        // getLogger is skipped.
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->getLogger()Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;");
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            // With the SDK disabled, the empty object returned here is only handed to the log
            // wrapper, which returns before calling log on it.
            return (IronSourceLoggerManager) DexBridge.generateEmptyObject("Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.supersonicads",
                "Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->getLogger()Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;");
        // Timing covers only this call; if it throws, stopMeasure is skipped.
        IronSourceLoggerManager logger = IronSourceLoggerManager.getLogger();
        stats.stopMeasure("Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->getLogger()Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;");
        return logger;
    }

    /**
     * Callers evaluate the logger and tag wrappers first, so each log line runs three enabled
     * checks and three traces.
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
        // Every caller in this class passes level 1; the message for a playback end carries the
        // flag, for example "videoPlaybackEnded ; isFullyWatched: true".
        logger.log(tag, message, level);
        stats.stopMeasure("Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->log(Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;Ljava/lang/String;I)V");
    }

    public static void safedk_RewardedVideoSmashListener_onRewardedVideoAdEnded_eeba0f1005791a949b47cd1cd10bba21(RewardedVideoSmashListener listener) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAdEnded()V");
        // A disabled SDK drops the ended event silently; the rewarded wrapper checks the same
        // flag, so in that state neither event arrives.
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.supersonicads",
                "Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAdEnded()V");
        listener.onRewardedVideoAdEnded();
        stats.stopMeasure("Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAdEnded()V");
    }

    public static void safedk_RewardedVideoSmashListener_onRewardedVideoAdRewarded_66244bd906d9f36df9f830733657d124(RewardedVideoSmashListener listener) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAdRewarded()V");
        // When disabled the reward is lost, leaving nothing but the Logger.d trace above.
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.supersonicads",
                "Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAdRewarded()V");
        listener.onRewardedVideoAdRewarded();
        stats.stopMeasure("Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAdRewarded()V");
    }

    public static void safedk_RewardedVideoSmashListener_onRewardedVideoAdStarted_6306c6ab6b349c123d953b51adb5e3d4(RewardedVideoSmashListener listener) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAdStarted()V");
        // A disabled SDK drops the started event, and the ended and rewarded wrappers make the
        // same check, so in that state the listener sees none of the three.
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.supersonicads",
                "Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAdStarted()V");
        listener.onRewardedVideoAdStarted();
        stats.stopMeasure("Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAdStarted()V");
    }

    /**
     * Reads the INTERNAL tag constant, traced and timed like a method call.
     */
    public static IronSourceLogger.IronSourceTag safedk_getSField_IronSourceLogger$IronSourceTag_INTERNAL_5f98a31d644b8879fbd2533f32f15d1e() {
        Logger.d("ironSource|SafeDK: SField> Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;->INTERNAL:Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            // The disabled case yields an empty-object tag, used only as an argument to the log
            // wrapper, which then returns early.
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
