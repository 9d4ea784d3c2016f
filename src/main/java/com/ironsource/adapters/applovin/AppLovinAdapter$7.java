/*
 * Receives AppLovin load results for one rewarded-video zone and passes them to that zone's
 * RewardedVideoSmashListener, which it looks up in the adapter's mZoneIdToRvListener at callback
 * time. A received ad reports availability true. A failure builds a message, logs it, wraps it in
 * an IronSourceError, reports availability false and then reports a load failure. Every outward
 * call goes through a static wrapper. Each wrapper writes a debug trace, runs the call only when
 * DexBridge reports the "com.supersonicads" SDK enabled, and brackets it with StartTimeStats start
 * and stop measurements.
 */
package com.ironsource.adapters.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.IronSourceLoggerManager;
import com.ironsource.mediationsdk.sdk.RewardedVideoSmashListener;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Load callback for a single rewarded-video zone. zoneId decides which listener in mZoneIdToRvListener
 * each result is routed to.
 */
class AppLovinAdapter$7 implements AppLovinAdLoadListener {

    /**
     * The adapter's map is read on each callback and not copied here, so listeners added to or
     * removed from the map after this object is built are still seen.
     */
    final AppLovinAdapter adapter;
    final String zoneId;

    AppLovinAdapter$7(AppLovinAdapter adapter, String zoneId) {
        this.adapter = adapter;
        this.zoneId = zoneId;
    }

    /**
     * The ad object is not passed on; only the availability flag reaches the listener. If no
     * listener is mapped for the zone, nothing is sent.
     */
    public void adReceived(AppLovinAd appLovinAd) {
        if (this.adapter.mZoneIdToRvListener.containsKey(this.zoneId)) {
            safedk_RewardedVideoSmashListener_onRewardedVideoAvailabilityChanged_bea4beff685ae94280d09cb279af56ff(this.adapter.mZoneIdToRvListener.get(this.zoneId), true);
        }
    }

    /**
     * The order is log, then availability false, then load failed. Listeners see the availability
     * change before the failure.
     */
    public void failedToReceiveAd(int errorCode) {
        String errorName = this.adapter.mapErrorCode(errorCode);
        // For code 204, if mapErrorCode returns "NAME", this builds "NAME( 204 )". The same text
        // goes into the log line and into the error.
        String message = errorName + "( " + errorCode + " )";
        // When the SDK is disabled, the getter and tag wrappers return empty objects from
        // DexBridge. The log wrapper then skips the call, so those placeholders are never used to
        // log.
        safedk_IronSourceLoggerManager_log_bb263913898dcfce754c0ecef2751c3b(safedk_IronSourceLoggerManager_getLogger_5e9de717cbbbb3c4c831739814745a92(), safedk_getSField_IronSourceLogger$IronSourceTag_ADAPTER_CALLBACK_9c37327d0ec8b3ac9b29eaaea15ceafd(), this.adapter.getProviderName() + " failedToReceiveAd " + this.zoneId + " " + message, 3);
        // This is null when the SDK is disabled. The load-failed wrapper also skips its call in
        // that case, so the null is never passed on.
        IronSourceError error = safedk_IronSourceError_init_9ffde3a8c9e7435910e2cdd95c3e888b(errorCode, message);
        if (this.adapter.mZoneIdToRvListener.containsKey(this.zoneId)) {
            safedk_RewardedVideoSmashListener_onRewardedVideoAvailabilityChanged_bea4beff685ae94280d09cb279af56ff(this.adapter.mZoneIdToRvListener.get(this.zoneId), false);
        }
        // This call has no containsKey guard. get returns null for an unknown zone, and with the
        // SDK enabled the wrapper dereferences it and throws. The catch discards that and any
        // other Throwable raised by the listener.
        try {
            safedk_RewardedVideoSmashListener_onRewardedVideoLoadFailed_ec2d3b9f2bec7272de75960fae37018b(this.adapter.mZoneIdToRvListener.get(this.zoneId), error);
        } catch (Throwable th) {
        }
    }

    /**
     * Unlike the getter and tag wrappers, this one returns null rather than a DexBridge empty
     * object when the SDK is disabled. In that case no IronSourceError is created and no timing is
     * recorded.
     */
    public static IronSourceError safedk_IronSourceError_init_9ffde3a8c9e7435910e2cdd95c3e888b(int i, String str) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/logger/IronSourceError;-><init>(ILjava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            return null;
        }
        StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/logger/IronSourceError;-><init>(ILjava/lang/String;)V");
        IronSourceError ironSourceError = new IronSourceError(i, str);
        StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/mediationsdk/logger/IronSourceError;-><init>(ILjava/lang/String;)V");
        return ironSourceError;
    }

    /**
     * When the SDK is disabled, this returns a placeholder from DexBridge.generateEmptyObject in
     * place of the real logger, and records no timing.
     */
    public static IronSourceLoggerManager safedk_IronSourceLoggerManager_getLogger_5e9de717cbbbb3c4c831739814745a92() {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->getLogger()Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;");
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            return (IronSourceLoggerManager) DexBridge.generateEmptyObject("Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;");
        }
        StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->getLogger()Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;");
        IronSourceLoggerManager logger = IronSourceLoggerManager.getLogger();
        StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->getLogger()Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;");
        return logger;
    }

    /**
     * This is a void wrapper. When the SDK is disabled, both the log call and its timing are
     * skipped, and only the debug trace is written.
     */
    public static void safedk_IronSourceLoggerManager_log_bb263913898dcfce754c0ecef2751c3b(IronSourceLoggerManager ironSourceLoggerManager, IronSourceLogger.IronSourceTag ironSourceTag, String str, int i) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->log(Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;Ljava/lang/String;I)V");
        if (DexBridge.isSDKEnabled("com.supersonicads")) {
            StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->log(Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;Ljava/lang/String;I)V");
            ironSourceLoggerManager.log(ironSourceTag, str, i);
            StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->log(Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;Ljava/lang/String;I)V");
        }
    }

    /**
     * The availability callback runs only when the SDK is enabled. Otherwise the listener never
     * hears of the change.
     */
    public static void safedk_RewardedVideoSmashListener_onRewardedVideoAvailabilityChanged_bea4beff685ae94280d09cb279af56ff(RewardedVideoSmashListener rewardedVideoSmashListener, boolean z) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAvailabilityChanged(Z)V");
        if (DexBridge.isSDKEnabled("com.supersonicads")) {
            StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAvailabilityChanged(Z)V");
            rewardedVideoSmashListener.onRewardedVideoAvailabilityChanged(z);
            StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAvailabilityChanged(Z)V");
        }
    }

    /**
     * The listener is dereferenced only inside the enabled branch, so a null listener throws only
     * when the SDK is enabled.
     */
    public static void safedk_RewardedVideoSmashListener_onRewardedVideoLoadFailed_ec2d3b9f2bec7272de75960fae37018b(RewardedVideoSmashListener rewardedVideoSmashListener, IronSourceError ironSourceError) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoLoadFailed(Lcom/ironsource/mediationsdk/logger/IronSourceError;)V");
        if (DexBridge.isSDKEnabled("com.supersonicads")) {
            StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoLoadFailed(Lcom/ironsource/mediationsdk/logger/IronSourceError;)V");
            rewardedVideoSmashListener.onRewardedVideoLoadFailed(ironSourceError);
            StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoLoadFailed(Lcom/ironsource/mediationsdk/logger/IronSourceError;)V");
        }
    }

    /**
     * This reads the ADAPTER_CALLBACK enum constant under the same gating. The static field read
     * is timed the same way as a method call.
     */
    public static IronSourceLogger.IronSourceTag safedk_getSField_IronSourceLogger$IronSourceTag_ADAPTER_CALLBACK_9c37327d0ec8b3ac9b29eaaea15ceafd() {
        Logger.d("ironSource|SafeDK: SField> Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;->ADAPTER_CALLBACK:Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            return (IronSourceLogger.IronSourceTag) DexBridge.generateEmptyObject("Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
        }
        StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;->ADAPTER_CALLBACK:Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
        IronSourceLogger.IronSourceTag ironSourceTag = IronSourceLogger.IronSourceTag.ADAPTER_CALLBACK;
        StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;->ADAPTER_CALLBACK:Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
        return ironSourceTag;
    }
}
