/*
 * Records the outcome of an interstitial load for one zone on the owning adapter and passes it on
 * to the mediation listener. On success it stores the ad and marks the zone available in the
 * adapter's two per-zone maps, then reports the ad ready. On failure it only clears the
 * availability flag and reports a load-failed error. Each call into the mediation SDK goes through
 * a static wrapper below, which writes a debug log line and runs the real call only when DexBridge
 * reports com.supersonicads enabled, timing it with StartTimeStats.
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

// interstitial load result for a zone
class AppLovinAdapter$13 implements AppLovinAdLoadListener {

	/**
	 * Captures the adapter whose maps both callbacks write, the zone key for those writes and the
	 * listener to notify; all three are final, so one instance serves a single zone load.
	 */
	AppLovinAdapter$13(AppLovinAdapter adapter, String zoneId, InterstitialSmashListener listener) {
		this.adapter = adapter;
		this.zoneId = zoneId;
		this.listener = listener;
	}

	final AppLovinAdapter adapter;

	final String zoneId;

	final InterstitialSmashListener listener;

	@Override
	public void adReceived(final AppLovinAd ad) {
		boolean isReady = true;
		// The logger, the INTERNAL tag and the log call each pass through their own wrapper. When
		// the SDK check is false, the two getters return DexBridge-generated empty objects and the
		// log call itself is skipped.
		safedk_IronSourceLoggerManager_log_bb263913898dcfce754c0ecef2751c3b(safedk_IronSourceLoggerManager_getLogger_5e9de717cbbbb3c4c831739814745a92(),
					safedk_getSField_IronSourceLogger$IronSourceTag_INTERNAL_5f98a31d644b8879fbd2533f32f15d1e(), "Interstitial adReceived", 1);
		// The ad is stored and the flag set before the listener is told, so anything the ready
		// callback triggers already finds both entries for this zone. A put replaces any ad stored
		// earlier under the same zone id.
		adapter.loadedInterstitialAdForZoneId.put(zoneId, ad);
		adapter.isAdAvailableForZoneIdentifier.put(zoneId, isReady);
		safedk_InterstitialSmashListener_onInterstitialAdReady_e18f402db4df8ae997fb623e08263b0a(listener);
	}

	@Override
	public void failedToReceiveAd(final int errorCode) {
		// For example, errorCode 5 gives "error = 5, " followed by the text mapErrorCode
		// returns for 5.
		String message = "error = " + errorCode + ", " + adapter.mapErrorCode(errorCode);
		boolean isReady = false;
		// Only the availability flag changes here; an ad stored earlier for this zone stays in
		// loadedInterstitialAdForZoneId.
		adapter.isAdAvailableForZoneIdentifier.put(zoneId, isReady);
		// When the SDK check is false, the builder wrapper returns null. The listener wrapper
		// checks the same flag and skips its call when the check is false.
		IronSourceError err = safedk_ErrorBuilder_buildLoadFailedError_c889e48684ca78b84b9e7ef8d938eaad(message);
		safedk_InterstitialSmashListener_onInterstitialAdLoadFailed_6dc9f9bed5f8d216fe34de8857e8d1d0(listener, err);
	}
        
    /**
     * Returns ErrorBuilder.buildLoadFailedError(p0) between startMeasure and stopMeasure, or null
     * when the check fails. The debug line is logged in both cases.
     */
    public static IronSourceError safedk_ErrorBuilder_buildLoadFailedError_c889e48684ca78b84b9e7ef8d938eaad(String p0) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/utils/ErrorBuilder;->buildLoadFailedError(Ljava/lang/String;)Lcom/ironsource/mediationsdk/logger/IronSourceError;");
        if (DexBridge.isSDKEnabled("com.supersonicads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            // stopMeasure is given the same signature string that startMeasure received here, with
            // no package argument.
            instance.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/utils/ErrorBuilder;->buildLoadFailedError(Ljava/lang/String;)Lcom/ironsource/mediationsdk/logger/IronSourceError;");
            IronSourceError result = ErrorBuilder.buildLoadFailedError(p0);
            instance.stopMeasure("Lcom/ironsource/mediationsdk/utils/ErrorBuilder;->buildLoadFailedError(Ljava/lang/String;)Lcom/ironsource/mediationsdk/logger/IronSourceError;");
            return result;
        }
        return null;
    }

    /**
     * Delivers the failure to p0 only when the check passes; otherwise only the debug line is
     * written.
     */
    public static void safedk_InterstitialSmashListener_onInterstitialAdLoadFailed_6dc9f9bed5f8d216fe34de8857e8d1d0(InterstitialSmashListener p0, IronSourceError p1) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdLoadFailed(Lcom/ironsource/mediationsdk/logger/IronSourceError;)V");
        if (DexBridge.isSDKEnabled("com.supersonicads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdLoadFailed(Lcom/ironsource/mediationsdk/logger/IronSourceError;)V");
            p0.onInterstitialAdLoadFailed(p1);
            instance.stopMeasure("Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdLoadFailed(Lcom/ironsource/mediationsdk/logger/IronSourceError;)V");
        }
    }

    /**
     * Calls onInterstitialAdReady on p0, timed, only when the check passes; otherwise the listener
     * hears nothing about the successful load.
     */
    public static void safedk_InterstitialSmashListener_onInterstitialAdReady_e18f402db4df8ae997fb623e08263b0a(InterstitialSmashListener p0) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdReady()V");
        if (DexBridge.isSDKEnabled("com.supersonicads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdReady()V");
            p0.onInterstitialAdReady();
            instance.stopMeasure("Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdReady()V");
        }
    }

    /**
     * Unlike the error builder, this returns a DexBridge-generated empty IronSourceLoggerManager
     * rather than null when the check fails.
     */
    public static IronSourceLoggerManager safedk_IronSourceLoggerManager_getLogger_5e9de717cbbbb3c4c831739814745a92() {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->getLogger()Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;");
        if (DexBridge.isSDKEnabled("com.supersonicads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->getLogger()Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;");
            IronSourceLoggerManager result = IronSourceLoggerManager.getLogger();
            instance.stopMeasure("Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->getLogger()Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;");
            return result;
        }
        return (IronSourceLoggerManager) DexBridge.generateEmptyObject("Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;");
    }

    /**
     * p0.log runs only when the check passes, so with the check false nothing is logged through
     * the mediation logger.
     */
    public static void safedk_IronSourceLoggerManager_log_bb263913898dcfce754c0ecef2751c3b(IronSourceLoggerManager p0, IronSourceLogger.IronSourceTag p1, String p2, int p3) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->log(Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;Ljava/lang/String;I)V");
        if (DexBridge.isSDKEnabled("com.supersonicads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->log(Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;Ljava/lang/String;I)V");
            p0.log(p1, p2, p3);
            instance.stopMeasure("Lcom/ironsource/mediationsdk/logger/IronSourceLoggerManager;->log(Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;Ljava/lang/String;I)V");
        }
    }

    /**
     * Reads the static INTERNAL tag under the same gate; when the check fails, it returns a
     * DexBridge-generated empty tag object.
     */
    public static IronSourceLogger.IronSourceTag safedk_getSField_IronSourceLogger$IronSourceTag_INTERNAL_5f98a31d644b8879fbd2533f32f15d1e() {
        Logger.d("ironSource|SafeDK: SField> Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;->INTERNAL:Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
        if (DexBridge.isSDKEnabled("com.supersonicads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;->INTERNAL:Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
            IronSourceLogger.IronSourceTag result = IronSourceLogger.IronSourceTag.INTERNAL;
            instance.stopMeasure("Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;->INTERNAL:Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
            return result;
        }
        return (IronSourceLogger.IronSourceTag) DexBridge.generateEmptyObject("Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
    }
}
