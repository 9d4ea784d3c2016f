/*
 * Requests an interstitial load for the unit named by the config's adUnitId. It resets the unit's
 * ready flag and fetches the ad through getInterstitialAd. A missing ad is reported as a load
 * failure. An already loaded ad is reported ready when a listener is registered for the id. An ad
 * that is neither loaded nor loading gets a new load request, and an ad still loading is left
 * alone. Calls into ironSource types go through static SafeDK wrappers that trace, skip when the
 * SDK is disabled, and time the call.
 */
package com.ironsource.adapters.admob;

import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.IronSourceLoggerManager;
import com.ironsource.mediationsdk.sdk.InterstitialSmashListener;
import com.ironsource.mediationsdk.utils.ErrorBuilder;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import org.json.JSONObject;

class AdMobAdapter$8
  implements Runnable
{
  final AdMobAdapter adapter;
  final JSONObject config;
  /**
   * Listener passed in by the caller, used only for the invalid-id failure; readiness goes to the
   * listener registered in the adapter's map instead.
   */
  final InterstitialSmashListener listener;

  AdMobAdapter$8(AdMobAdapter adapter, JSONObject config, InterstitialSmashListener listener)
  {
    this.adapter = adapter;
    this.config = config;
    this.listener = listener;
  }
  
  /**
   * The flag is reset to false up front, so it stays false on every path except an already loaded
   * ad with a registered listener.
   */
  public void run()
  {
    String adUnitId = this.config.optString("adUnitId");
    AdMobAdapter.adUnitIdToIsAdReady(this.adapter).put(adUnitId, false);
    // A null result is reported as an invalid adUnitId.
    InterstitialAd interstitialAd = AdMobAdapter.getInterstitialAd(this.adapter, this.config);
    if (interstitialAd == null)
    {
      // With no listener there is nobody to notify, so the method returns with the flag left
      // false.
      if (this.listener != null) {
        safedk_InterstitialSmashListener_onInterstitialAdLoadFailed_6dc9f9bed5f8d216fe34de8857e8d1d0(this.listener, safedk_ErrorBuilder_buildLoadFailedError_c889e48684ca78b84b9e7ef8d938eaad("invalid adUnitId"));
      }
      return;
    }
    // A loaded ad is reported without a new request. For example, if run is called twice after a
    // load finishes, the second call resets the flag to false, then sets it back to true and
    // reports ready again.
    if (interstitialAd.isLoaded())
    {
      // Without a registered listener the flag stays false even though the ad is loaded.
      if (AdMobAdapter.adUnitIdToIsListener(this.adapter).containsKey(adUnitId))
      {
        AdMobAdapter.adUnitIdToIsAdReady(this.adapter).put(adUnitId, true);
        safedk_InterstitialSmashListener_onInterstitialAdReady_e18f402db4df8ae997fb623e08263b0a(AdMobAdapter.adUnitIdToIsListener(this.adapter).get(adUnitId));
      }
    }
    else if (!interstitialAd.isLoading())
    {
      // Reached only when the ad is neither loaded nor loading, so a load already in flight does
      // not get a second request.
      safedk_IronSourceLoggerManager_log_bb263913898dcfce754c0ecef2751c3b(safedk_IronSourceLoggerManager_getLogger_5e9de717cbbbb3c4c831739814745a92(), safedk_getSField_IronSourceLogger$IronSourceTag_ADAPTER_API_81d139fec40fafffe13168da563a8e41(), this.adapter.getProviderName() + " interstitial loadAd " + adUnitId, 1);
      // The request object comes from createAdRequest.
      interstitialAd.loadAd(AdMobAdapter.createAdRequest(this.adapter));
    }
  }

  // SafeDK wrappers: each call is skipped when the ironSource SDK is disabled, otherwise timed.
  public static IronSourceError safedk_ErrorBuilder_buildLoadFailedError_c889e48684ca78b84b9e7ef8d938eaad(String paramString)
  {
    // Returns null when the SDK is disabled, but the load-failed wrapper then returns too, before
    // touching the listener.
    Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/utils/ErrorBuilder;->buildLoadFailedError(Ljava/lang/String;)Lcom/ironsource/mediationsdk/logger/IronSourceError;");
    if (!DexBridge.isSDKEnabled("com.supersonicads")) {
      return null;
    }
    StartTimeStats localStartTimeStats = StartTimeStats.getInstance();
    localStartTimeStats.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/utils/ErrorBuilder;->buildLoadFailedError(Ljava/lang/String;)Lcom/ironsource/mediationsdk/logger/IronSourceError;");
    IronSourceError localIronSourceError = ErrorBuilder.buildLoadFailedError(paramString);
    localStartTimeStats.stopMeasure("Lcom/ironsource/mediationsdk/utils/ErrorBuilder;->buildLoadFailedError(Ljava/lang/String;)Lcom/ironsource/mediationsdk/logger/IronSourceError;");
    return localIronSourceError;
  }

  public static void safedk_InterstitialSmashListener_onInterstitialAdLoadFailed_6dc9f9bed5f8d216fe34de8857e8d1d0(InterstitialSmashListener paramInterstitialSmashListener, IronSourceError paramIronSourceError)
  {
    // Delivers the failure built for an invalid adUnitId to the listener this Runnable was given.
    Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdLoadFailed(Lcom/ironsource/mediationsdk/logger/IronSourceError;)V");
    if (!DexBridge.isSDKEnabled("com.supersonicads")) {
      return;
    }
    StartTimeStats localStartTimeStats = StartTimeStats.getInstance();
    localStartTimeStats.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdLoadFailed(Lcom/ironsource/mediationsdk/logger/IronSourceError;)V");
    paramInterstitialSmashListener.onInterstitialAdLoadFailed(paramIronSourceError);
    localStartTimeStats.stopMeasure("Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdLoadFailed(Lcom/ironsource/mediationsdk/logger/IronSourceError;)V");
  }

  public static void safedk_InterstitialSmashListener_onInterstitialAdReady_e18f402db4df8ae997fb623e08263b0a(InterstitialSmashListener paramInterstitialSmashListener)
  {
    // Forwards readiness to the listener found in the adapter's map, not the one held by this
    // Runnable.
    Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdReady()V");
    if (!DexBridge.isSDKEnabled("com.supersonicads")) {
      return;
    }
    StartTimeStats localStartTimeStats = StartTimeStats.getInstance();
    localStartTimeStats.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdReady()V");
    paramInterstitialSmashListener.onInterstitialAdReady();
    localStartTimeStats.stopMeasure("Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdReady()V");
  }

  public static IronSourceLoggerManager safedk_IronSourceLoggerManager_getLogger_5e9de717cbbbb3c4c831739814745a92()
  {
    // A disabled SDK gets a DexBridge placeholder instead of a call to getLogger.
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

  public static void safedk_IronSourceLoggerManager_log_bb263913898dcfce754c0ecef2751c3b(IronSourceLoggerManager paramIronSourceLoggerManager, IronSourceLogger.IronSourceTag paramIronSourceTag, String paramString, int paramInt)
  {
    // The enabled check comes before the manager is used, so a placeholder manager is never
    // called.
    Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->log(Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;Ljava/lang/String;I)V");
    if (!DexBridge.isSDKEnabled("com.supersonicads")) {
      return;
    }
    StartTimeStats localStartTimeStats = StartTimeStats.getInstance();
    localStartTimeStats.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->log(Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;Ljava/lang/String;I)V");
    paramIronSourceLoggerManager.log(paramIronSourceTag, paramString, paramInt);
    localStartTimeStats.stopMeasure("Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->log(Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;Ljava/lang/String;I)V");
  }

  public static IronSourceLogger.IronSourceTag safedk_getSField_IronSourceLogger$IronSourceTag_ADAPTER_API_81d139fec40fafffe13168da563a8e41()
  {
    // Reads ADAPTER_API, the tag for the outgoing loadAd log line, whereas load results are logged
    // under ADAPTER_CALLBACK.
    Logger.d("ironSource|SafeDK: SField> Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;->ADAPTER_API:Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
    if (!DexBridge.isSDKEnabled("com.supersonicads")) {
      return (IronSourceLogger.IronSourceTag)DexBridge.generateEmptyObject("Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
    }
    StartTimeStats localStartTimeStats = StartTimeStats.getInstance();
    localStartTimeStats.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;->ADAPTER_API:Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
    IronSourceLogger.IronSourceTag localIronSourceTag = IronSourceLogger.IronSourceTag.ADAPTER_API;
    localStartTimeStats.stopMeasure("Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;->ADAPTER_API:Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
    return localIronSourceTag;
  }
}
