/*
 * Translates AdColony interstitial lifecycle events into the rewarded-video callbacks of the
 * ironSource listener stored for each zone. It also keeps the latest filled ad per zone in the
 * outer adapter's zone-to-ad map. A fill stores the ad and signals availability, and a no-fill
 * signals unavailability followed by a load failure. Open and close each map to a pair of listener
 * calls, and expiry requests a fresh ad. Every listener call goes through a static wrapper that
 * makes the real call, timed by StartTimeStats, only while DexBridge reports the
 * "com.supersonicads" SDK as enabled.
 */
package com.ironsource.adapters.adcolony;

import android.text.TextUtils;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.sdk.RewardedVideoSmashListener;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Routes AdColony interstitial events to the rewarded-video listener registered under the same
 * zone ID in the map from zoneIdToRvListener. Events for zones without a listener are only logged.
 */
class AdColonyAdapter$2 extends AdColonyInterstitialListener {
    /**
     * Outer adapter that owns both zone maps, the provider name and the listener used for
     * re-requests; it is assigned once by the constructor.
     */
    final AdColonyAdapter adapter;

    AdColonyAdapter$2(AdColonyAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Called when AdColony has an ad ready; it logs first, then updates state only if the ad and
     * its zone ID are usable.
     */
    public void onRequestFilled(AdColonyInterstitial adColonyInterstitial) {
        AdColonyAdapter.log(this.adapter, safedk_getSField_IronSourceLogger$IronSourceTag_INTERNAL_5f98a31d644b8879fbd2533f32f15d1e(), this.adapter.getProviderName() + " :RewardedVideo:onRequestFilled():", 0);
        // A null interstitial or a null or empty zone ID (TextUtils.isEmpty is true for both)
        // skips storing and notifying, so this method never stores an entry under an empty zone
        // ID.
        if (!(adColonyInterstitial == null || TextUtils.isEmpty(adColonyInterstitial.getZoneID()))) {
            // The interstitial is stored in the zoneToAdMap map before the availability callback.
            // This way it is already there, keyed by zone, when the listener learns an ad is
            // ready. A later fill for the same zone replaces the earlier entry.
            AdColonyAdapter.zoneToAdMap(this.adapter).put(adColonyInterstitial.getZoneID(), adColonyInterstitial);
            // The ad is stored even when no listener is registered for the zone; only the
            // availability callback depends on the key being present.
            if (AdColonyAdapter.zoneIdToRvListener(this.adapter).containsKey(adColonyInterstitial.getZoneID())) {
                safedk_RewardedVideoSmashListener_onRewardedVideoAvailabilityChanged_bea4beff685ae94280d09cb279af56ff(AdColonyAdapter.zoneIdToRvListener(this.adapter).get(adColonyInterstitial.getZoneID()), true);
            }
        }
    }

    /**
     * Called when a request for a zone cannot be filled. The zone's listener, if there is one, is
     * told the ad is unavailable and then that loading failed.
     */
    public void onRequestNotFilled(AdColonyZone adColonyZone) {
        AdColonyAdapter.log(this.adapter, safedk_getSField_IronSourceLogger$IronSourceTag_INTERNAL_5f98a31d644b8879fbd2533f32f15d1e(), this.adapter.getProviderName() + " :RewardedVideo:onRequestNotFilled():zone: " + adColonyZone.getZoneID(), 0);
        RewardedVideoSmashListener rewardedVideoSmashListener = AdColonyAdapter.zoneIdToRvListener(this.adapter).get(adColonyZone.getZoneID());
        if (rewardedVideoSmashListener != null) {
            // Availability is reported false before the load failure and outside the try block, so
            // an exception from the failure report cannot prevent it.
            safedk_RewardedVideoSmashListener_onRewardedVideoAvailabilityChanged_bea4beff685ae94280d09cb279af56ff(rewardedVideoSmashListener, false);
            try {
                // Error code 509 with the message "Request Not Filled" is built by the wrapper
                // below. Any Throwable raised while building or delivering it is swallowed, so the
                // AdColony callback returns normally.
                safedk_RewardedVideoSmashListener_onRewardedVideoLoadFailed_ec2d3b9f2bec7272de75960fae37018b(rewardedVideoSmashListener, safedk_IronSourceError_init_9ffde3a8c9e7435910e2cdd95c3e888b(509, "Request Not Filled"));
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Showing an ad produces two listener calls for its zone, opened and then started, in that
     * order; a zone without a listener gets neither.
     */
    public void onOpened(AdColonyInterstitial adColonyInterstitial) {
        AdColonyAdapter.log(this.adapter, safedk_getSField_IronSourceLogger$IronSourceTag_INTERNAL_5f98a31d644b8879fbd2533f32f15d1e(), this.adapter.getProviderName() + ":RewardedVideo:onOpened():", 0);
        RewardedVideoSmashListener rewardedVideoSmashListener = AdColonyAdapter.zoneIdToRvListener(this.adapter).get(adColonyInterstitial.getZoneID());
        if (rewardedVideoSmashListener != null) {
            safedk_RewardedVideoSmashListener_onRewardedVideoAdOpened_bf0528ecda515b4304b7199385a53a08(rewardedVideoSmashListener);
            safedk_RewardedVideoSmashListener_onRewardedVideoAdStarted_6306c6ab6b349c123d953b51adb5e3d4(rewardedVideoSmashListener);
        }
    }

    /**
     * Closing mirrors onOpened, with ended reported before closed; the ad stored in zoneToAdMap is
     * not removed here.
     */
    public void onClosed(AdColonyInterstitial adColonyInterstitial) {
        AdColonyAdapter.log(this.adapter, safedk_getSField_IronSourceLogger$IronSourceTag_INTERNAL_5f98a31d644b8879fbd2533f32f15d1e(), this.adapter.getProviderName() + ":RewardedVideo:onClosed():", 0);
        RewardedVideoSmashListener rewardedVideoSmashListener = AdColonyAdapter.zoneIdToRvListener(this.adapter).get(adColonyInterstitial.getZoneID());
        if (rewardedVideoSmashListener != null) {
            safedk_RewardedVideoSmashListener_onRewardedVideoAdEnded_eeba0f1005791a949b47cd1cd10bba21(rewardedVideoSmashListener);
            safedk_RewardedVideoSmashListener_onRewardedVideoAdClosed_dd8d2aad1cc584dfecf0407b86e82d20(rewardedVideoSmashListener);
        }
    }

    /**
     * A click is forwarded once to the zone's listener and changes no state.
     */
    public void onClicked(AdColonyInterstitial adColonyInterstitial) {
        AdColonyAdapter.log(this.adapter, safedk_getSField_IronSourceLogger$IronSourceTag_INTERNAL_5f98a31d644b8879fbd2533f32f15d1e(), this.adapter.getProviderName() + " :RewardedVideo:onClicked():", 0);
        RewardedVideoSmashListener rewardedVideoSmashListener = AdColonyAdapter.zoneIdToRvListener(this.adapter).get(adColonyInterstitial.getZoneID());
        if (rewardedVideoSmashListener != null) {
            safedk_RewardedVideoSmashListener_onRewardedVideoAdClicked_ab54405f1314cb806548a3d39ec3f2f1(rewardedVideoSmashListener);
        }
    }

    /**
     * On expiry, a new request is made for the same zone. Its fill or no-fill arrives at the
     * listener returned by adColonyRewardedVideoListener, so availability changes only then and not here.
     */
    public void onExpiring(AdColonyInterstitial adColonyInterstitial) {
        AdColonyAdapter.log(this.adapter, safedk_getSField_IronSourceLogger$IronSourceTag_INTERNAL_5f98a31d644b8879fbd2533f32f15d1e(), this.adapter.getProviderName() + " :RewardedVideo:onExpiring():", 0);
        // The entry in zoneToAdMap for this zone stays as it is until a new fill overwrites it
        // through put in onRequestFilled.
        AdColony.requestInterstitial(adColonyInterstitial.getZoneID(), AdColonyAdapter.adColonyRewardedVideoListener(this.adapter));
    }

    /**
     * Creates the error object passed to onRewardedVideoLoadFailed. While the SDK is disabled it
     * returns null, and the load-failure wrapper then skips its call as well.
     */
    public static IronSourceError safedk_IronSourceError_init_9ffde3a8c9e7435910e2cdd95c3e888b(int errorCode, String errorMessage) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/logger/IronSourceError;-><init>(ILjava/lang/String;)V");
        if (DexBridge.isSDKEnabled("com.supersonicads")) {
            StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/logger/IronSourceError;-><init>(ILjava/lang/String;)V");
            IronSourceError ironSourceError = new IronSourceError(errorCode, errorMessage);
            StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/mediationsdk/logger/IronSourceError;-><init>(ILjava/lang/String;)V");
            return ironSourceError;
        }
        // Unlike the tag getter, this constructor wrapper generates no DexBridge empty object; it
        // returns plain null.
        return null;
    }

    /**
     * Every listener wrapper from here down has the same shape: a debug trace, the enablement
     * check, then the real call between startMeasure and stopMeasure. stopMeasure is keyed only by
     * the signature string.
     */
    public static void safedk_RewardedVideoSmashListener_onRewardedVideoAdClicked_ab54405f1314cb806548a3d39ec3f2f1(RewardedVideoSmashListener rewardedVideoSmashListener) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAdClicked()V");
        if (DexBridge.isSDKEnabled("com.supersonicads")) {
            StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAdClicked()V");
            rewardedVideoSmashListener.onRewardedVideoAdClicked();
            StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAdClicked()V");
        }
    }

    /**
     * Used by onClosed after the ended report, and skipped entirely while the SDK is disabled.
     */
    public static void safedk_RewardedVideoSmashListener_onRewardedVideoAdClosed_dd8d2aad1cc584dfecf0407b86e82d20(RewardedVideoSmashListener rewardedVideoSmashListener) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAdClosed()V");
        if (DexBridge.isSDKEnabled("com.supersonicads")) {
            StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAdClosed()V");
            rewardedVideoSmashListener.onRewardedVideoAdClosed();
            StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAdClosed()V");
        }
    }

    /**
     * First of the two calls made when an ad closes.
     */
    public static void safedk_RewardedVideoSmashListener_onRewardedVideoAdEnded_eeba0f1005791a949b47cd1cd10bba21(RewardedVideoSmashListener rewardedVideoSmashListener) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAdEnded()V");
        if (DexBridge.isSDKEnabled("com.supersonicads")) {
            StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAdEnded()V");
            rewardedVideoSmashListener.onRewardedVideoAdEnded();
            StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAdEnded()V");
        }
    }

    /**
     * First of the two calls made when an ad opens.
     */
    public static void safedk_RewardedVideoSmashListener_onRewardedVideoAdOpened_bf0528ecda515b4304b7199385a53a08(RewardedVideoSmashListener rewardedVideoSmashListener) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAdOpened()V");
        if (DexBridge.isSDKEnabled("com.supersonicads")) {
            StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAdOpened()V");
            rewardedVideoSmashListener.onRewardedVideoAdOpened();
            StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAdOpened()V");
        }
    }

    /**
     * Follows the opened report in onOpened.
     */
    public static void safedk_RewardedVideoSmashListener_onRewardedVideoAdStarted_6306c6ab6b349c123d953b51adb5e3d4(RewardedVideoSmashListener rewardedVideoSmashListener) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAdStarted()V");
        if (DexBridge.isSDKEnabled("com.supersonicads")) {
            StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAdStarted()V");
            rewardedVideoSmashListener.onRewardedVideoAdStarted();
            StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAdStarted()V");
        }
    }

    /**
     * Receives true from onRequestFilled and false from onRequestNotFilled; no availability change
     * is reported while the SDK is disabled.
     */
    public static void safedk_RewardedVideoSmashListener_onRewardedVideoAvailabilityChanged_bea4beff685ae94280d09cb279af56ff(RewardedVideoSmashListener rewardedVideoSmashListener, boolean available) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAvailabilityChanged(Z)V");
        if (DexBridge.isSDKEnabled("com.supersonicads")) {
            StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAvailabilityChanged(Z)V");
            rewardedVideoSmashListener.onRewardedVideoAvailabilityChanged(available);
            StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/mediationsdk/sdk/RewardedVideoSmashListener;->onRewardedVideoAvailabilityChanged(Z)V");
        }
    }

    /**
     * Receives the 509 error built above. While the SDK stays disabled, that error is null and
     * this call is skipped, so the listener is not handed a null error on this path.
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
     * Returns the INTERNAL tag, or a DexBridge placeholder while the SDK is disabled. Each
     * callback in this class passes the tag to the adapter's static log method.
     */
    public static IronSourceLogger.IronSourceTag safedk_getSField_IronSourceLogger$IronSourceTag_INTERNAL_5f98a31d644b8879fbd2533f32f15d1e() {
        Logger.d("ironSource|SafeDK: SField> Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;->INTERNAL:Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            return (IronSourceLogger.IronSourceTag) DexBridge.generateEmptyObject("Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
        }
        StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;->INTERNAL:Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
        IronSourceLogger.IronSourceTag ironSourceTag = IronSourceLogger.IronSourceTag.INTERNAL;
        StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;->INTERNAL:Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
        return ironSourceTag;
    }
}
