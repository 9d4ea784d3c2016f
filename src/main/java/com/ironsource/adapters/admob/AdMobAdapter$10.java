/*
 * Bridges AdMob interstitial events for one ad unit to the ironSource mediation layer. Each
 * AdListener callback logs through the ironSource logger, updates the outer adapter's ready map
 * where loading is involved, and forwards to the InterstitialSmashListener registered for the
 * unit. Every SDK call goes through a static wrapper that writes a debug trace, skips the call
 * when DexBridge reports "com.supersonicads" disabled, and otherwise brackets it with
 * StartTimeStats startMeasure and stopMeasure. The two maps are owned by the outer adapter and
 * reached only through its static accessors.
 */
package com.ironsource.adapters.admob;

import com.google.android.gms.ads.AdListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLogger.IronSourceTag;
import com.ironsource.mediationsdk.logger.IronSourceLoggerManager;
import com.ironsource.mediationsdk.sdk.InterstitialSmashListener;
import com.ironsource.mediationsdk.utils.ErrorBuilder;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Interstitial listener bound to one ad unit id. Each callback logs the event, then forwards it to
 * the InterstitialSmashListener stored under that id in the adUnitIdToIsListener map, but only if one is
 * present.
 */
class AdMobAdapter$10 extends AdListener {
   /**
    * Every callback reads the maps through this adapter instead of a copy, so a listener
    * registered after this object is built is still found.
    */
   final AdMobAdapter outerAdapter;
   /**
    * Key into both the listener map and the ready map, and the suffix of every log message written
    * here.
    */
   final String adUnitId;

   AdMobAdapter$10(AdMobAdapter adapter, String unitId) {
      super();
      this.outerAdapter = adapter;
      this.adUnitId = unitId;
   }

   /**
    * Only forwards the close; the ready flag is not touched here, so whatever onAdLoaded or
    * onAdFailedToLoad last stored stays in place.
    */
   public void onAdClosed() {
      safedk_IronSourceLoggerManager_log_bb263913898dcfce754c0ecef2751c3b(safedk_IronSourceLoggerManager_getLogger_5e9de717cbbbb3c4c831739814745a92(), safedk_getSField_IronSourceLogger$IronSourceTag_ADAPTER_CALLBACK_9c37327d0ec8b3ac9b29eaaea15ceafd(), "onAdClosed " + this.adUnitId, 1);
      // The map is read twice, once for containsKey and once for get, so the listener sent on is
      // whatever the map holds at the second read.
      if(AdMobAdapter.adUnitIdToIsListener(this.outerAdapter).containsKey(this.adUnitId)) {
     safedk_InterstitialSmashListener_onInterstitialAdClosed_fed31ca12c8ca37d3ef30be4f86b493f(AdMobAdapter.adUnitIdToIsListener(this.outerAdapter).get(this.adUnitId));
      }

   }

   /**
    * The error code is used only in the message text; it is not otherwise checked.
    */
   public void onAdFailedToLoad(int errorCode) {
      safedk_IronSourceLoggerManager_log_bb263913898dcfce754c0ecef2751c3b(safedk_IronSourceLoggerManager_getLogger_5e9de717cbbbb3c4c831739814745a92(), safedk_getSField_IronSourceLogger$IronSourceTag_ADAPTER_CALLBACK_9c37327d0ec8b3ac9b29eaaea15ceafd(), "onAdFailedToLoad " + this.adUnitId, 1);
      // The flag is cleared before the listener check, so a failed load marks the unit not ready
      // even when no listener is registered.
      AdMobAdapter.adUnitIdToIsAdReady(this.outerAdapter).put(this.adUnitId, false);
      if(AdMobAdapter.adUnitIdToIsListener(this.outerAdapter).containsKey(this.adUnitId)) {
         // The name comes from the outer adapter's getErrorString, given the raw code.
         String errorName = AdMobAdapter.getErrorString(this.outerAdapter, errorCode);
         // With errorCode 3 and a name "NAME" from getErrorString, the message reads "NAME( 3 )".
         String errorMessage = errorName + "( " + errorCode + " )";
           // This wrapper returns null when the enable check fails, but the forwarding wrapper on
           // the next line tests the same flag and then returns early too.
           IronSourceError err = safedk_ErrorBuilder_buildLoadFailedError_c889e48684ca78b84b9e7ef8d938eaad(errorMessage);
           safedk_InterstitialSmashListener_onInterstitialAdLoadFailed_6dc9f9bed5f8d216fe34de8857e8d1d0(AdMobAdapter.adUnitIdToIsListener(this.outerAdapter).get(this.adUnitId), err);

      }

   }

   /**
    * Leaving the application is reported to ironSource as a click, the only click signal this
    * listener sends.
    */
   public void onAdLeftApplication() {
      safedk_IronSourceLoggerManager_log_bb263913898dcfce754c0ecef2751c3b(safedk_IronSourceLoggerManager_getLogger_5e9de717cbbbb3c4c831739814745a92(), safedk_getSField_IronSourceLogger$IronSourceTag_ADAPTER_CALLBACK_9c37327d0ec8b3ac9b29eaaea15ceafd(), "onAdLeftApplication " + this.adUnitId, 1);
      if(AdMobAdapter.adUnitIdToIsListener(this.outerAdapter).containsKey(this.adUnitId)) {
     safedk_InterstitialSmashListener_onInterstitialAdClicked_4cfd0240a70a97c4de163d5e3697224b(AdMobAdapter.adUnitIdToIsListener(this.outerAdapter).get(this.adUnitId));
      }

   }

   /**
    * One AdMob open event is turned into two ironSource events.
    */
   public void onAdOpened() {
      safedk_IronSourceLoggerManager_log_bb263913898dcfce754c0ecef2751c3b(safedk_IronSourceLoggerManager_getLogger_5e9de717cbbbb3c4c831739814745a92(), safedk_getSField_IronSourceLogger$IronSourceTag_ADAPTER_CALLBACK_9c37327d0ec8b3ac9b29eaaea15ceafd(), "onAdOpened " + this.adUnitId, 1);
      if(AdMobAdapter.adUnitIdToIsListener(this.outerAdapter).containsKey(this.adUnitId)) {
         // Opened is sent first and show-succeeded second, each through its own wrapper with its
         // own enable check.
         safedk_InterstitialSmashListener_onInterstitialAdOpened_82e4d1aa89339640e888990d2645a206(AdMobAdapter.adUnitIdToIsListener(this.outerAdapter).get(this.adUnitId));
         safedk_InterstitialSmashListener_onInterstitialAdShowSucceeded_3325cac4a24ea2506c7ec27b06d5feab(AdMobAdapter.adUnitIdToIsListener(this.outerAdapter).get(this.adUnitId));
      }

   }

   /**
    * The unit is marked ready before the listener hears of it, so anything that reads the ready
    * map from within onInterstitialAdReady already sees true.
    */
   public void onAdLoaded() {
      safedk_IronSourceLoggerManager_log_bb263913898dcfce754c0ecef2751c3b(safedk_IronSourceLoggerManager_getLogger_5e9de717cbbbb3c4c831739814745a92(), safedk_getSField_IronSourceLogger$IronSourceTag_ADAPTER_CALLBACK_9c37327d0ec8b3ac9b29eaaea15ceafd(), "onAdLoaded " + this.adUnitId, 1);
      AdMobAdapter.adUnitIdToIsAdReady(this.outerAdapter).put(this.adUnitId, true);
      if(AdMobAdapter.adUnitIdToIsListener(this.outerAdapter).containsKey(this.adUnitId)) {
       safedk_InterstitialSmashListener_onInterstitialAdReady_e18f402db4df8ae997fb623e08263b0a(AdMobAdapter.adUnitIdToIsListener(this.outerAdapter).get(this.adUnitId));
      }

   }


    /**
     * All wrappers below follow one pattern: trace log, early exit when the SDK is disabled, then
     * the real call timed by StartTimeStats. This one returns null on that early exit instead of
     * an error object. If the wrapped call throws, stopMeasure is not reached because nothing
     * catches the exception.
     */
    public static IronSourceError safedk_ErrorBuilder_buildLoadFailedError_c889e48684ca78b84b9e7ef8d938eaad(String str)
    {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/utils/ErrorBuilder;->buildLoadFailedError(Ljava/lang/String;)Lcom/ironsource/mediationsdk/logger/IronSourceError;");
        if (!DexBridge.isSDKEnabled("com.supersonicads"))
        {
            return null;
        }
        StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/utils/ErrorBuilder;->buildLoadFailedError(Ljava/lang/String;)Lcom/ironsource/mediationsdk/logger/IronSourceError;");
        IronSourceError error = ErrorBuilder.buildLoadFailedError(str);
        StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/mediationsdk/utils/ErrorBuilder;->buildLoadFailedError(Ljava/lang/String;)Lcom/ironsource/mediationsdk/logger/IronSourceError;");
        return error;
    }

    /**
     * Forwards the click; the listener must be non-null once the enable check passes, as it is
     * dereferenced directly.
     */
    public static void safedk_InterstitialSmashListener_onInterstitialAdClicked_4cfd0240a70a97c4de163d5e3697224b(InterstitialSmashListener interstitialSmashListener)
    {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdClicked()V");
        if (!DexBridge.isSDKEnabled("com.supersonicads"))
        {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdClicked()V");
        interstitialSmashListener.onInterstitialAdClicked();
        StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdClicked()V");
    }

    /**
     * Forwards the close with the same enable check and timing.
     */
    public static void safedk_InterstitialSmashListener_onInterstitialAdClosed_fed31ca12c8ca37d3ef30be4f86b493f(InterstitialSmashListener interstitialSmashListener)
    {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdClosed()V");
        if (!DexBridge.isSDKEnabled("com.supersonicads"))
        {
            return ;
        }
        StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdClosed()V");
        interstitialSmashListener.onInterstitialAdClosed();
        StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdClosed()V");
    }

    /**
     * Passes the built error through unchanged, so the listener receives null if
     * buildLoadFailedError produced null.
     */
    public static void safedk_InterstitialSmashListener_onInterstitialAdLoadFailed_6dc9f9bed5f8d216fe34de8857e8d1d0(InterstitialSmashListener interstitialSmashListener, IronSourceError ironSourceError)
    {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdLoadFailed(Lcom/ironsource/mediationsdk/logger/IronSourceError;)V");
        if (!DexBridge.isSDKEnabled("com.supersonicads"))
        {
            return ;
        }
        StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdLoadFailed(Lcom/ironsource/mediationsdk/logger/IronSourceError;)V");
        interstitialSmashListener.onInterstitialAdLoadFailed(ironSourceError);
        StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdLoadFailed(Lcom/ironsource/mediationsdk/logger/IronSourceError;)V");
    }

    /**
     * First of the two calls made for one AdMob open.
     */
    public static void safedk_InterstitialSmashListener_onInterstitialAdOpened_82e4d1aa89339640e888990d2645a206(InterstitialSmashListener interstitialSmashListener)
    {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdOpened()V");
        if (!DexBridge.isSDKEnabled("com.supersonicads"))
        {
            return ;
        }
        StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdOpened()V");
        interstitialSmashListener.onInterstitialAdOpened();
        StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdOpened()V");
    }

    /**
     * Called only after onAdLoaded has stored true in the ready map.
     */
    public static void safedk_InterstitialSmashListener_onInterstitialAdReady_e18f402db4df8ae997fb623e08263b0a(InterstitialSmashListener interstitialSmashListener)
    {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdReady()V");
        if (!DexBridge.isSDKEnabled("com.supersonicads"))
        {
            return ;
        }
        StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdReady()V");
        interstitialSmashListener.onInterstitialAdReady();
        StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdReady()V");
    }

    /**
     * Second of the two calls made for one AdMob open.
     */
    public static void safedk_InterstitialSmashListener_onInterstitialAdShowSucceeded_3325cac4a24ea2506c7ec27b06d5feab(InterstitialSmashListener interstitialSmashListener)
    {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdShowSucceeded()V");
        if (!DexBridge.isSDKEnabled("com.supersonicads"))
        {
            return ;
        }
        StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdShowSucceeded()V");
        interstitialSmashListener.onInterstitialAdShowSucceeded();
        StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdShowSucceeded()V");
    }

    /**
     * When disabled, this returns an object from DexBridge.generateEmptyObject instead of null;
     * the log wrapper then skips the call anyway, since it tests the same flag.
     */
    public static IronSourceLoggerManager safedk_IronSourceLoggerManager_getLogger_5e9de717cbbbb3c4c831739814745a92()
    {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->getLogger()Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;");
        if (!DexBridge.isSDKEnabled("com.supersonicads"))
        {
            return (IronSourceLoggerManager) DexBridge.generateEmptyObject("Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;");
        }
        StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->getLogger()Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;");
        IronSourceLoggerManager ironSourceLoggerManager = IronSourceLoggerManager.getLogger();
        StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->getLogger()Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;");
        return ironSourceLoggerManager;
    }

    /**
     * Callers here always pass the level 1 and the ADAPTER_CALLBACK tag with the callback name and
     * ad unit id.
     */
    public static void safedk_IronSourceLoggerManager_log_bb263913898dcfce754c0ecef2751c3b(IronSourceLoggerManager ironSourceLoggerManager, IronSourceTag ironSourceTag, String str, int i)
    {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->log(Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;Ljava/lang/String;I)V");
        if (!DexBridge.isSDKEnabled("com.supersonicads"))
        {
            return ;
        }
        StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->log(Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;Ljava/lang/String;I)V");
        ironSourceLoggerManager.log(ironSourceTag, str, i);
        StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->log(Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;Ljava/lang/String;I)V");
    }

    /**
     * Even a static enum field read is traced and timed; when disabled, an object from
     * generateEmptyObject stands in for the tag.
     */
    public static IronSourceTag safedk_getSField_IronSourceLogger$IronSourceTag_ADAPTER_CALLBACK_9c37327d0ec8b3ac9b29eaaea15ceafd()
    {
        Logger.d("ironSource|SafeDK: SField> Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;->ADAPTER_CALLBACK:Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
        if (!DexBridge.isSDKEnabled("com.supersonicads"))
        {
            return (IronSourceTag) DexBridge.generateEmptyObject("Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
        }
        StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;->ADAPTER_CALLBACK:Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
        IronSourceTag ironsourcetag = IronSourceTag.ADAPTER_CALLBACK;
        StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;->ADAPTER_CALLBACK:Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
        return ironsourcetag;
    }
}
