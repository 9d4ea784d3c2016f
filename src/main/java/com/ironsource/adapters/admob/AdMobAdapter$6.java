/*
 * Handles the Google Mobile Ads load result for one rewarded ad unit on behalf of the ironSource
 * mediation adapter. Both callbacks first write the unit's ready flag into the adapter's map. They
 * then log through the ironSource logger and notify the mediation listener, and a failure also
 * builds an IronSourceError from the error code. Every ironSource call goes through the static
 * SafeDK wrappers at the end of the class. These write a debug trace, skip or stub the call when
 * the SDK under the "com.supersonicads" key is disabled, and otherwise wrap it in StartTimeStats
 * measurements.
 */
package com.ironsource.adapters.admob;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.IronSourceLoggerManager;
import com.ironsource.mediationsdk.sdk.RewardedVideoSmashListener;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Load callback for one rewarded ad unit. Each result updates that unit's ready flag in the
 * adUnitIdToRvAdReady map and goes to the listener registered under the same id in the adUnitIdToRvListener map.
 */
class AdMobAdapter$6
  extends RewardedAdLoadCallback
{
  /**
   * Owning adapter; each callback reads its per-unit maps, its error strings and its provider name
   * through this reference.
   */
  final AdMobAdapter adapter;
  /**
   * Key into the adapter's per-unit maps, fixed at construction so both callbacks update and look
   * up the same entries.
   */
  final String adUnitId;

  AdMobAdapter$6(AdMobAdapter adapter, String adUnitId)
  {
    this.adapter = adapter;
    this.adUnitId = adUnitId;
  }
  
  /**
   * Called with a numeric error code when a load fails. The flag is written before anything else,
   * so it already reads false when the listener hears of the failure.
   */
  public void onRewardedAdFailedToLoad(int errorCode)
  {
    AdMobAdapter.adUnitIdToRvAdReady(this.adapter).put(this.adUnitId, false);
    // This is the text from getErrorString for the code, followed by the code in parentheses. For code
    // 3 the message ends in "( 3 )", and this message is reused for both the log line and the
    // error.
    String errorMessage = AdMobAdapter.getErrorString(this.adapter, errorCode) + "( " + errorCode + " )";
    // The log line joins the provider name, the callback name, the unit id and the combined
    // message, passed with level 3.
    safedk_IronSourceLoggerManager_log_bb263913898dcfce754c0ecef2751c3b(safedk_IronSourceLoggerManager_getLogger_5e9de717cbbbb3c4c831739814745a92(), safedk_getSField_IronSourceLogger$IronSourceTag_ADAPTER_CALLBACK_9c37327d0ec8b3ac9b29eaaea15ceafd(), this.adapter.getProviderName() + " onRewardedAdFailedToLoad " + this.adUnitId + " " + errorMessage, 3);
    // Availability is reported false before the load error is delivered, so the listener sees the
    // unit drop out first.
    safedk_RewardedVideoSmashListener_onRewardedVideoAvailabilityChanged_bea4beff685ae94280d09cb279af56ff(AdMobAdapter.adUnitIdToRvListener(this.adapter).get(this.adUnitId), false);
    // When the SDK is disabled this wrapper returns null, but the load-failed wrapper then returns
    // early as well, so a null error never reaches the listener.
    IronSourceError error = safedk_IronSourceError_init_9ffde3a8c9e7435910e2cdd95c3e888b(errorCode, errorMessage);
    // Any Throwable from the map lookup or the listener is swallowed, so this callback still
    // returns normally to its caller.
    try
    {
      safedk_RewardedVideoSmashListener_onRewardedVideoLoadFailed_ec2d3b9f2bec7272de75960fae37018b(AdMobAdapter.adUnitIdToRvListener(this.adapter).get(this.adUnitId), error);
    }
    catch (Throwable ignored) {}
  }
  
  /**
   * Called when the rewarded ad has finished loading; the unit is marked ready before logging and
   * notifying.
   */
  public void onRewardedAdLoaded()
  {
    AdMobAdapter.adUnitIdToRvAdReady(this.adapter).put(this.adUnitId, true);
    safedk_IronSourceLoggerManager_log_bb263913898dcfce754c0ecef2751c3b(safedk_IronSourceLoggerManager_getLogger_5e9de717cbbbb3c4c831739814745a92(), safedk_getSField_IronSourceLogger$IronSourceTag_ADAPTER_CALLBACK_9c37327d0ec8b3ac9b29eaaea15ceafd(), this.adapter.getProviderName() + " onRewardedAdLoaded " + this.adUnitId, 1);
    // Availability is reported only if a listener is registered under this id; without one, the
    // flag is still set to true and only the log line is written.
    if (AdMobAdapter.adUnitIdToRvListener(this.adapter).containsKey(this.adUnitId)) {
      safedk_RewardedVideoSmashListener_onRewardedVideoAvailabilityChanged_bea4beff685ae94280d09cb279af56ff(AdMobAdapter.adUnitIdToRvListener(this.adapter).get(this.adUnitId), true);
    }
  }

  // SafeDK wrappers: each call is skipped when the ironSource SDK is disabled, otherwise timed.
  public static IronSourceError safedk_IronSourceError_init_9ffde3a8c9e7435910e2cdd95c3e888b(int paramInt, String paramString)
  {
    // Unlike the getLogger and tag wrappers, a disabled SDK yields null here rather than a
    // DexBridge placeholder object.
    Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/logger/IronSourceError;-><init>(ILjava/lang/String;)V");
    if (!DexBridge.isSDKEnabled("com.supersonicads")) {
      return null;
    }
    StartTimeStats localStartTimeStats = StartTimeStats.getInstance();
    localStartTimeStats.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/logger/IronSourceError;-><init>(ILjava/lang/String;)V");
    IronSourceError localIronSourceError = new IronSourceError(paramInt, paramString);
    // Measurement ends with the same signature string passed to startMeasure; the package key is
    // given only at the start.
    localStartTimeStats.stopMeasure("Lcom/ironsource/mediationsdk/logger/IronSourceError;-><init>(ILjava/lang/String;)V");
    return localIronSourceError;
  }

  /**
   * With the SDK disabled, a DexBridge.generateEmptyObject placeholder is returned instead of
   * calling getLogger.
   */
  public static IronSourceLoggerManager safedk_IronSourceLoggerManager_getLogger_5e9de717cbbbb3c4c831739814745a92()
  {
    Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->getLogger()Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;");
    if (!DexBridge.isSDKEnabled("com.supersonicads")) {
      return (IronSourceLoggerManager)DexBridge.generateEmptyObject("Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;");
    }
    StartTimeStats localStartTimeStats = StartTimeStats.getInstance();
    localStartTimeStats.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->getLogger()Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;");
    IronSourceLoggerManager localIronSourceLoggerManager = IronSourceLoggerManager.getLogger();
    localStartTimeStats.stopMeasure("Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->getLogger()Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;");
    return localIronSourceLoggerManager;
  }

  /**
   * The enabled check runs before the manager is used, so a placeholder manager from a disabled
   * getLogger wrapper is never called.
   */
  public static void safedk_IronSourceLoggerManager_log_bb263913898dcfce754c0ecef2751c3b(IronSourceLoggerManager paramIronSourceLoggerManager, IronSourceLogger.IronSourceTag paramIronSourceTag, String paramString, int paramInt)
  {
    Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->log(Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;Ljava/lang/String;I)V");
    if (!DexBridge.isSDKEnabled("com.supersonicads")) {
      return;
    }
    StartTimeStats localStartTimeStats = StartTimeStats.getInstance();
    localStartTimeStats.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->log(Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;Ljava/lang/String;I)V");
    paramIronSourceLoggerManager.log(paramIronSourceTag, paramString, paramInt);
    localStartTimeStats.stopMeasure("Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->log(Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;Ljava/lang/String;I)V");
  }

  /**
   * With the SDK enabled, the listener argument is called directly, with true on load and false on
   * failure.
   */
  public static void safedk_RewardedVideoSmashListener_onRewardedVideoAvailabilityChanged_bea4beff685ae94280d09cb279af56ff(RewardedVideoSmashListener paramRewardedVideoSmashListener, boolean paramBoolean)
  {
    Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAvailabilityChanged(Z)V");
    if (!DexBridge.isSDKEnabled("com.supersonicads")) {
      return;
    }
    StartTimeStats localStartTimeStats = StartTimeStats.getInstance();
    localStartTimeStats.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAvailabilityChanged(Z)V");
    paramRewardedVideoSmashListener.onRewardedVideoAvailabilityChanged(paramBoolean);
    localStartTimeStats.stopMeasure("Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAvailabilityChanged(Z)V");
  }

  /**
   * Delivers the IronSourceError built from the code and combined message; a disabled SDK skips it
   * along with the null error.
   */
  public static void safedk_RewardedVideoSmashListener_onRewardedVideoLoadFailed_ec2d3b9f2bec7272de75960fae37018b(RewardedVideoSmashListener paramRewardedVideoSmashListener, IronSourceError paramIronSourceError)
  {
    Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoLoadFailed(Lcom/ironsource/mediationsdk/logger/IronSourceError;)V");
    if (!DexBridge.isSDKEnabled("com.supersonicads")) {
      return;
    }
    StartTimeStats localStartTimeStats = StartTimeStats.getInstance();
    localStartTimeStats.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoLoadFailed(Lcom/ironsource/mediationsdk/logger/IronSourceError;)V");
    paramRewardedVideoSmashListener.onRewardedVideoLoadFailed(paramIronSourceError);
    localStartTimeStats.stopMeasure("Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoLoadFailed(Lcom/ironsource/mediationsdk/logger/IronSourceError;)V");
  }

  /**
   * Reads the ADAPTER_CALLBACK tag; a disabled SDK gets a DexBridge placeholder, which the log
   * wrapper then never uses.
   */
  public static IronSourceLogger.IronSourceTag safedk_getSField_IronSourceLogger$IronSourceTag_ADAPTER_CALLBACK_9c37327d0ec8b3ac9b29eaaea15ceafd()
  {
    Logger.d("ironSource|SafeDK: SField> Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;->ADAPTER_CALLBACK:Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
    if (!DexBridge.isSDKEnabled("com.supersonicads")) {
      return (IronSourceLogger.IronSourceTag)DexBridge.generateEmptyObject("Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
    }
    StartTimeStats localStartTimeStats = StartTimeStats.getInstance();
    localStartTimeStats.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;->ADAPTER_CALLBACK:Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
    IronSourceLogger.IronSourceTag localIronSourceTag = IronSourceLogger.IronSourceTag.ADAPTER_CALLBACK;
    localStartTimeStats.stopMeasure("Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;->ADAPTER_CALLBACK:Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
    return localIronSourceTag;
  }
}
