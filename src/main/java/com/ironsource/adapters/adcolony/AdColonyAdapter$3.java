/*
 * Passes AdColony interstitial events on to ironSource mediation. Each event is logged through the
 * adapter, its zone ID finds the registered InterstitialSmashListener, and the matching
 * notification is sent. Two maps on the adapter are shared: zoneIdToIsListener is only read here,
 * while zoneToAdMap gains an interstitial on a filled request with a non-empty zone ID and loses
 * it on close. A usual run goes filled, opened, closed. For zone "z1" that stores the ad under
 * "z1" and reports ready, then reports opened and show succeeded, then reports closed and removes
 * "z1". Every listener call, the error builder and the log tag pass through a static safedk_
 * wrapper that checks DexBridge.isSDKEnabled and times the call with StartTimeStats.
 */
package com.ironsource.adapters.adcolony;

import android.text.TextUtils;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.sdk.InterstitialSmashListener;
import com.ironsource.mediationsdk.utils.ErrorBuilder;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Receives AdColony interstitial events for the adapter. A callback identifies its placement only
 * by zone ID, so each one looks up the InterstitialSmashListener for that zone in the map from
 * zoneIdToIsListener. A zone with no listener there gets its logging but no notification.
 */
class AdColonyAdapter$3 extends AdColonyInterstitialListener {
   /**
    * The owning adapter. Every callback reaches its maps, logger and provider name through static
    * accessors on AdColonyAdapter that take this instance, so this class keeps no other state of
    * its own.
    */
   final AdColonyAdapter adapter;

   AdColonyAdapter$3(AdColonyAdapter adapter) {
      this.adapter = adapter;
   }

   /**
    * Only forwards the click and changes neither map, so the zone's stored interstitial stays in
    * zoneToAdMap.
    */
   public void onClicked(AdColonyInterstitial interstitial) {
      AdColonyAdapter.log(this.adapter, safedk_getSField_IronSourceLogger$IronSourceTag_INTERNAL_5f98a31d644b8879fbd2533f32f15d1e(), this.adapter.getProviderName() + " :Interstitial:onClicked():", 0);
      InterstitialSmashListener listener = AdColonyAdapter.zoneIdToIsListener(this.adapter).get(interstitial.getZoneID());
      if (listener != null) {
         safedk_InterstitialSmashListener_onInterstitialAdClicked_4cfd0240a70a97c4de163d5e3697224b(listener);
      }

   }

   /**
    * Of these callbacks, only onClosed removes entries from zoneToAdMap, and the close is reported
    * to the listener before the entry is removed.
    */
   public void onClosed(AdColonyInterstitial interstitial) {
      AdColonyAdapter.log(this.adapter, safedk_getSField_IronSourceLogger$IronSourceTag_INTERNAL_5f98a31d644b8879fbd2533f32f15d1e(), this.adapter.getProviderName() + " :Interstitial:onClosed():", 0);
      InterstitialSmashListener listener = AdColonyAdapter.zoneIdToIsListener(this.adapter).get(interstitial.getZoneID());
      if (listener != null) {
         safedk_InterstitialSmashListener_onInterstitialAdClosed_fed31ca12c8ca37d3ef30be4f86b493f(listener);
         // The stored interstitial for the zone is dropped only when a listener was found above.
         // With no listener, the entry in zoneToAdMap stays.
         if (AdColonyAdapter.zoneToAdMap(this.adapter).containsKey(interstitial.getZoneID())) {
            AdColonyAdapter.zoneToAdMap(this.adapter).remove(interstitial.getZoneID());
         }
      }

   }

   /**
    * Expiry does no listener lookup. The result of the new request arrives later as a fill or
    * no-fill callback on the listener returned by adColonyInterstitialListener.
    */
   public void onExpiring(AdColonyInterstitial interstitial) {
      AdColonyAdapter.log(this.adapter, safedk_getSField_IronSourceLogger$IronSourceTag_INTERNAL_5f98a31d644b8879fbd2533f32f15d1e(), this.adapter.getProviderName() + " :Interstitial:onExpiring():", 0);
      // The zone is requested again with the same adColonyInterstitialListener argument, and the listener is not
      // told. The old entry in zoneToAdMap stays until a later onRequestFilled puts a new
      // interstitial under the same zone ID.
      AdColony.requestInterstitial(interstitial.getZoneID(), AdColonyAdapter.adColonyInterstitialListener(this.adapter));
   }

   /**
    * One AdColony open event is reported as two ironSource events in a fixed order: opened first,
    * then show succeeded.
    */
   public void onOpened(AdColonyInterstitial interstitial) {
      AdColonyAdapter.log(this.adapter, safedk_getSField_IronSourceLogger$IronSourceTag_INTERNAL_5f98a31d644b8879fbd2533f32f15d1e(), this.adapter.getProviderName() + " :Interstitial:onOpened():", 0);
      InterstitialSmashListener listener = AdColonyAdapter.zoneIdToIsListener(this.adapter).get(interstitial.getZoneID());
      if (listener != null) {
         safedk_InterstitialSmashListener_onInterstitialAdOpened_82e4d1aa89339640e888990d2645a206(listener);
         safedk_InterstitialSmashListener_onInterstitialAdShowSucceeded_3325cac4a24ea2506c7ec27b06d5feab(listener);
      }

   }

   /**
    * A fill both records the ad and reports readiness. For zone "z1" the interstitial is put under
    * "z1" in zoneToAdMap, and then the listener registered for "z1" gets onInterstitialAdReady.
    */
   public void onRequestFilled(AdColonyInterstitial interstitial) {
      AdColonyAdapter.log(this.adapter, safedk_getSField_IronSourceLogger$IronSourceTag_INTERNAL_5f98a31d644b8879fbd2533f32f15d1e(), this.adapter.getProviderName() + " :Interstitial:onRequestFilled():", 0);
      // A null or empty zone ID is not stored, but the listener lookup below still runs with that
      // same ID.
      if (interstitial != null && !TextUtils.isEmpty(interstitial.getZoneID())) {
         AdColonyAdapter.zoneToAdMap(this.adapter).put(interstitial.getZoneID(), interstitial);
      }

      InterstitialSmashListener listener = AdColonyAdapter.zoneIdToIsListener(this.adapter).get(interstitial.getZoneID());
      if (listener != null) {
         safedk_InterstitialSmashListener_onInterstitialAdReady_e18f402db4df8ae997fb623e08263b0a(listener);
      }

   }

   /**
    * Unlike the other callbacks, this one receives an AdColonyZone rather than an interstitial, so
    * the zone ID is read from the zone. Nothing is removed from zoneToAdMap, so any ad stored
    * earlier for the zone stays there.
    */
   public void onRequestNotFilled(AdColonyZone zone) {
      AdColonyAdapter.log(this.adapter, safedk_getSField_IronSourceLogger$IronSourceTag_INTERNAL_5f98a31d644b8879fbd2533f32f15d1e(), this.adapter.getProviderName() + " :Interstitial:onRequestNotFilled():zone: " + zone.getZoneID(), 0);
      InterstitialSmashListener listener = AdColonyAdapter.zoneIdToIsListener(this.adapter).get(zone.getZoneID());
      if (listener != null) {
         // The failure carries an error built from the fixed reason "Request Not Filled". When
         // isSDKEnabled reports false for both wrappers, the error is null and the listener is not
         // called.
         safedk_InterstitialSmashListener_onInterstitialAdLoadFailed_6dc9f9bed5f8d216fe34de8857e8d1d0(listener, safedk_ErrorBuilder_buildLoadFailedError_c889e48684ca78b84b9e7ef8d938eaad("Request Not Filled"));
      }

   }

   // SafeDK wrappers: each call is skipped when the SDK is disabled and timed otherwise.
   public static IronSourceError safedk_ErrorBuilder_buildLoadFailedError_c889e48684ca78b84b9e7ef8d938eaad(String reason) {
      // Returns null instead of an IronSourceError when the SDK check fails, so callers must allow
      // for a null error.
      Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/utils/ErrorBuilder;->buildLoadFailedError(Ljava/lang/String;)Lcom/ironsource/mediationsdk/logger/IronSourceError;");
      if (!DexBridge.isSDKEnabled("com.supersonicads")) {
         return null;
      }
      // StartTimeStats pairs startMeasure with stopMeasure through the same signature string. Only
      // startMeasure also takes the package name.
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/utils/ErrorBuilder;->buildLoadFailedError(Ljava/lang/String;)Lcom/ironsource/mediationsdk/logger/IronSourceError;");
      IronSourceError error = ErrorBuilder.buildLoadFailedError(reason);
      instance.stopMeasure("Lcom/ironsource/mediationsdk/utils/ErrorBuilder;->buildLoadFailedError(Ljava/lang/String;)Lcom/ironsource/mediationsdk/logger/IronSourceError;");
      return error;
   }

   /**
    * Has the same shape as each wrapper below: log the call, return early when the SDK check
    * fails, otherwise run the listener call between startMeasure and stopMeasure.
    */
   public static void safedk_InterstitialSmashListener_onInterstitialAdClicked_4cfd0240a70a97c4de163d5e3697224b(InterstitialSmashListener listener) {
      Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdClicked()V");
      if (!DexBridge.isSDKEnabled("com.supersonicads")) {
         return;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdClicked()V");
      listener.onInterstitialAdClicked();
      instance.stopMeasure("Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdClicked()V");
   }

   /**
    * Used only by onClosed, which calls it before removing the zone's stored ad.
    */
   public static void safedk_InterstitialSmashListener_onInterstitialAdClosed_fed31ca12c8ca37d3ef30be4f86b493f(InterstitialSmashListener listener) {
      Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdClosed()V");
      if (!DexBridge.isSDKEnabled("com.supersonicads")) {
         return;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdClosed()V");
      listener.onInterstitialAdClosed();
      instance.stopMeasure("Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdClosed()V");
   }

   /**
    * Receives the error already built by the ErrorBuilder wrapper and passes it through unchanged.
    */
   public static void safedk_InterstitialSmashListener_onInterstitialAdLoadFailed_6dc9f9bed5f8d216fe34de8857e8d1d0(InterstitialSmashListener listener, IronSourceError error) {
      Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdLoadFailed(Lcom/ironsource/mediationsdk/logger/IronSourceError;)V");
      if (!DexBridge.isSDKEnabled("com.supersonicads")) {
         return;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdLoadFailed(Lcom/ironsource/mediationsdk/logger/IronSourceError;)V");
      listener.onInterstitialAdLoadFailed(error);
      instance.stopMeasure("Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdLoadFailed(Lcom/ironsource/mediationsdk/logger/IronSourceError;)V");
   }

   /**
    * Called by onOpened just before the show-succeeded wrapper, and each of the two checks the SDK
    * on its own.
    */
   public static void safedk_InterstitialSmashListener_onInterstitialAdOpened_82e4d1aa89339640e888990d2645a206(InterstitialSmashListener listener) {
      Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdOpened()V");
      if (!DexBridge.isSDKEnabled("com.supersonicads")) {
         return;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdOpened()V");
      listener.onInterstitialAdOpened();
      instance.stopMeasure("Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdOpened()V");
   }

   /**
    * Called by onRequestFilled after the step that stores the interstitial under its zone ID.
    */
   public static void safedk_InterstitialSmashListener_onInterstitialAdReady_e18f402db4df8ae997fb623e08263b0a(InterstitialSmashListener listener) {
      Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdReady()V");
      if (!DexBridge.isSDKEnabled("com.supersonicads")) {
         return;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdReady()V");
      listener.onInterstitialAdReady();
      instance.stopMeasure("Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdReady()V");
   }

   /**
    * Used only from onOpened, right after the opened notification.
    */
   public static void safedk_InterstitialSmashListener_onInterstitialAdShowSucceeded_3325cac4a24ea2506c7ec27b06d5feab(InterstitialSmashListener listener) {
      Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdShowSucceeded()V");
      if (!DexBridge.isSDKEnabled("com.supersonicads")) {
         return;
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdShowSucceeded()V");
      listener.onInterstitialAdShowSucceeded();
      instance.stopMeasure("Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdShowSucceeded()V");
   }

   public static IronSourceLogger.IronSourceTag safedk_getSField_IronSourceLogger$IronSourceTag_INTERNAL_5f98a31d644b8879fbd2533f32f15d1e() {
      Logger.d("ironSource|SafeDK: SField> Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;->INTERNAL:Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
      if (!DexBridge.isSDKEnabled("com.supersonicads")) {
         // When the SDK check fails, the tag comes from DexBridge.generateEmptyObject for the
         // IronSourceTag type instead of INTERNAL, and every callback still passes it to
         // AdColonyAdapter.log.
         return (IronSourceLogger.IronSourceTag)DexBridge.generateEmptyObject("Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
      }
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;->INTERNAL:Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
      // Reading the enum constant is timed like the method calls above, with its own field
      // signature as the measurement key.
      IronSourceLogger.IronSourceTag tag = IronSourceLogger.IronSourceTag.INTERNAL;
      instance.stopMeasure("Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;->INTERNAL:Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
      return tag;
   }
}
