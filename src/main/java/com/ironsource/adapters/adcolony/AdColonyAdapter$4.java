/*
 * Relays AdColony banner callbacks to the BannerSmashListener registered for the same zone. Each
 * callback reads state that the AdColonyAdapter instance keeps in three maps keyed by zone id: the
 * banner layout, the loaded ad view and the listener. These entries must therefore be in place
 * before AdColony answers. A filled request stores the view and passes it on with layout params
 * built from the layout's size, while no-fill, click and leave-app events are forwarded as they
 * are. Each call into the mediation SDK goes through a static wrapper that runs it only while
 * DexBridge reports "com.supersonicads" enabled, and times it with StartTimeStats.
 */
package com.ironsource.adapters.adcolony;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.adcolony.sdk.AdColonyAdView;
import com.adcolony.sdk.AdColonyAdViewListener;
import com.adcolony.sdk.AdColonyZone;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.ironsource.mediationsdk.utils.ErrorBuilder;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Holds nothing but the adapter reference, so all per-zone bookkeeping lives in that adapter's
 * maps and is shared with whatever code registers zones there.
 */
class AdColonyAdapter$4 extends AdColonyAdViewListener {
    /**
     * Set once in the constructor; every callback reads the adapter's maps and logger through it.
     */
    final AdColonyAdapter adapter;

    AdColonyAdapter$4(AdColonyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onRequestFilled(AdColonyAdView ad) {
        // The zone id is the only key used to reach the adapter's state for this ad.
        String zoneID = ad.getZoneId();
        AdColonyAdapter.log(this.adapter, safedk_getSField_IronSourceLogger$IronSourceTag_INTERNAL_5f98a31d644b8879fbd2533f32f15d1e(), this.adapter.getProviderName() + " - Banner - load success - zone id = " + zoneID, 0);
        IronSourceBannerLayout bannerLayout = AdColonyAdapter.zoneIdToBannerLayout(this.adapter).get(zoneID);
        // Returns before storing the view or notifying anyone when no layout is registered for the
        // zone or the layout has no size. getSize goes through its wrapper, which returns null
        // while the SDK is disabled, so in that state a fill for a properly registered zone still
        // logs "banner layout is null" and stops here.
        if (bannerLayout == null || safedk_IronSourceBannerLayout_getSize_831a5593eb22669d53dd3d723c2ce714(bannerLayout) == null) {
            AdColonyAdapter.log(this.adapter, safedk_getSField_IronSourceLogger$IronSourceTag_INTERNAL_5f98a31d644b8879fbd2533f32f15d1e(), this.adapter.getProviderName() + " - Banner - load success - banner layout is null", 0);
            return;
        }
        // The ad is stored under its zone id only when that id is non-empty, and a later fill for
        // the same zone replaces the earlier view.
        if (!TextUtils.isEmpty(zoneID)) {
            AdColonyAdapter.zoneIdToBannerAdView(this.adapter).put(zoneID, ad);
        }
        // If no listener is registered for the zone, the view stays stored but no load event is
        // sent.
        BannerSmashListener listener = AdColonyAdapter.zoneIdToBannerListener(this.adapter).get(zoneID);
        if (listener != null) {
            // The view and size are read back from the maps rather than taken from ad and
            // bannerLayout. getBannerLayoutParams turns the ISBannerSize into the FrameLayout.LayoutParams
            // that onBannerAdLoaded expects.
            safedk_BannerSmashListener_onBannerAdLoaded_6f1b35ea418263df420e7d800ca9ec57(listener, AdColonyAdapter.zoneIdToBannerAdView(this.adapter).get(zoneID), AdColonyAdapter.getBannerLayoutParams(this.adapter, safedk_IronSourceBannerLayout_getSize_831a5593eb22669d53dd3d723c2ce714(AdColonyAdapter.zoneIdToBannerLayout(this.adapter).get(zoneID))));
        }
    }

    @Override
    public void onRequestNotFilled(AdColonyZone zone) {
        AdColonyAdapter.log(this.adapter, safedk_getSField_IronSourceLogger$IronSourceTag_INTERNAL_5f98a31d644b8879fbd2533f32f15d1e(), this.adapter.getProviderName() + " :Banner:onRequestNotFilled():zone: " + zone.getZoneID(), 0);
        // A no-fill changes no map entries and only informs the zone's listener, if there is one.
        BannerSmashListener listener = AdColonyAdapter.zoneIdToBannerListener(this.adapter).get(zone.getZoneID());
        if (listener != null) {
            // The error is built through its own wrapper. While the SDK is disabled, both that
            // wrapper and the notify wrapper do nothing, so no failure reaches the listener.
            safedk_BannerSmashListener_onBannerAdLoadFailed_d1990dce1974d9056cb7589ce4a8733e(listener, safedk_ErrorBuilder_buildLoadFailedError_c889e48684ca78b84b9e7ef8d938eaad("Request Not Filled"));
        }
    }

    @Override
    public void onLeftApplication(AdColonyAdView ad) {
        AdColonyAdapter.log(this.adapter, safedk_getSField_IronSourceLogger$IronSourceTag_INTERNAL_5f98a31d644b8879fbd2533f32f15d1e(), this.adapter.getProviderName() + " :Banner:onLeftApplication():", 0);
        // The listener is found by the ad's own zone id, so a view whose zone has no listener
        // entry produces only the log line.
        BannerSmashListener listener = AdColonyAdapter.zoneIdToBannerListener(this.adapter).get(ad.getZoneId());
        if (listener != null) {
            safedk_BannerSmashListener_onBannerAdLeftApplication_e26d276101c7c2f054c22ef27a9b366a(listener);
        }
    }

    @Override
    public void onClicked(AdColonyAdView ad) {
        AdColonyAdapter.log(this.adapter, safedk_getSField_IronSourceLogger$IronSourceTag_INTERNAL_5f98a31d644b8879fbd2533f32f15d1e(), this.adapter.getProviderName() + " :Banner:onClicked():", 0);
        // Click events touch no map and reach the listener only when one is registered for the
        // zone and the SDK is enabled.
        BannerSmashListener listener = AdColonyAdapter.zoneIdToBannerListener(this.adapter).get(ad.getZoneId());
        if (listener != null) {
            safedk_BannerSmashListener_onBannerAdClicked_856e34a612a780f46585c6ce653b92fc(listener);
        }
    }

    /**
     * Each wrapper from here on logs the call first, whether or not it then runs, and then checks
     * the SDK flag. When the flag is on, it brackets the real call with startMeasure and
     * stopMeasure under the same descriptor string. When the flag is off, it skips the call.
     */
    public static void safedk_BannerSmashListener_onBannerAdClicked_856e34a612a780f46585c6ce653b92fc(BannerSmashListener bannerSmashListener) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/BannerSmashListener;->onBannerAdClicked()V");
        if (DexBridge.isSDKEnabled("com.supersonicads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/BannerSmashListener;->onBannerAdClicked()V");
            bannerSmashListener.onBannerAdClicked();
            startTimeStats.stopMeasure("Lcom/ironsource/mediationsdk/sdk/BannerSmashListener;->onBannerAdClicked()V");
        }
    }

    /**
     * This follows the click wrapper's pattern. A void wrapper has no fallback value, so a
     * disabled SDK drops the event.
     */
    public static void safedk_BannerSmashListener_onBannerAdLeftApplication_e26d276101c7c2f054c22ef27a9b366a(BannerSmashListener bannerSmashListener) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/BannerSmashListener;->onBannerAdLeftApplication()V");
        if (DexBridge.isSDKEnabled("com.supersonicads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/BannerSmashListener;->onBannerAdLeftApplication()V");
            bannerSmashListener.onBannerAdLeftApplication();
            startTimeStats.stopMeasure("Lcom/ironsource/mediationsdk/sdk/BannerSmashListener;->onBannerAdLeftApplication()V");
        }
    }

    /**
     * The error may be null when it came from the error-builder wrapper with the SDK disabled, but
     * in that case this wrapper skips the call as well.
     */
    public static void safedk_BannerSmashListener_onBannerAdLoadFailed_d1990dce1974d9056cb7589ce4a8733e(BannerSmashListener bannerSmashListener, IronSourceError ironSourceError) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/BannerSmashListener;->onBannerAdLoadFailed(Lcom/ironsource/mediationsdk/logger/IronSourceError;)V");
        if (DexBridge.isSDKEnabled("com.supersonicads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/BannerSmashListener;->onBannerAdLoadFailed(Lcom/ironsource/mediationsdk/logger/IronSourceError;)V");
            bannerSmashListener.onBannerAdLoadFailed(ironSourceError);
            startTimeStats.stopMeasure("Lcom/ironsource/mediationsdk/sdk/BannerSmashListener;->onBannerAdLoadFailed(Lcom/ironsource/mediationsdk/logger/IronSourceError;)V");
        }
    }

    /**
     * The view and layout params go to the listener unchanged, and this is the only path by which
     * a loaded banner view leaves this class.
     */
    public static void safedk_BannerSmashListener_onBannerAdLoaded_6f1b35ea418263df420e7d800ca9ec57(BannerSmashListener bannerSmashListener, View view, FrameLayout.LayoutParams layoutParams) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/BannerSmashListener;->onBannerAdLoaded(Landroid/view/View;Landroid/widget/FrameLayout$LayoutParams;)V");
        if (DexBridge.isSDKEnabled("com.supersonicads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/BannerSmashListener;->onBannerAdLoaded(Landroid/view/View;Landroid/widget/FrameLayout$LayoutParams;)V");
            bannerSmashListener.onBannerAdLoaded(view, layoutParams);
            startTimeStats.stopMeasure("Lcom/ironsource/mediationsdk/sdk/BannerSmashListener;->onBannerAdLoaded(Landroid/view/View;Landroid/widget/FrameLayout$LayoutParams;)V");
        }
    }

    /**
     * Returns null instead of building an error while the SDK is disabled, so callers must accept
     * a null result.
     */
    public static IronSourceError safedk_ErrorBuilder_buildLoadFailedError_c889e48684ca78b84b9e7ef8d938eaad(String str) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/utils/ErrorBuilder;->buildLoadFailedError(Ljava/lang/String;)Lcom/ironsource/mediationsdk/logger/IronSourceError;");
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            return null;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/utils/ErrorBuilder;->buildLoadFailedError(Ljava/lang/String;)Lcom/ironsource/mediationsdk/logger/IronSourceError;");
        IronSourceError buildLoadFailedError = ErrorBuilder.buildLoadFailedError(str);
        startTimeStats.stopMeasure("Lcom/ironsource/mediationsdk/utils/ErrorBuilder;->buildLoadFailedError(Ljava/lang/String;)Lcom/ironsource/mediationsdk/logger/IronSourceError;");
        return buildLoadFailedError;
    }

    /**
     * Returns null both when the SDK is disabled and when getSize itself yields null, so
     * onRequestFilled treats the two cases the same way.
     */
    public static ISBannerSize safedk_IronSourceBannerLayout_getSize_831a5593eb22669d53dd3d723c2ce714(IronSourceBannerLayout ironSourceBannerLayout) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/IronSourceBannerLayout;->getSize()Lcom/ironsource/mediationsdk/ISBannerSize;");
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            return null;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/IronSourceBannerLayout;->getSize()Lcom/ironsource/mediationsdk/ISBannerSize;");
        ISBannerSize size = ironSourceBannerLayout.getSize();
        startTimeStats.stopMeasure("Lcom/ironsource/mediationsdk/IronSourceBannerLayout;->getSize()Lcom/ironsource/mediationsdk/ISBannerSize;");
        return size;
    }

    /**
     * Unlike the other value-returning wrappers, this one falls back to a placeholder from
     * DexBridge.generateEmptyObject rather than null, so the adapter's log calls still receive a
     * tag argument while the SDK is disabled.
     */
    public static IronSourceLogger.IronSourceTag safedk_getSField_IronSourceLogger$IronSourceTag_INTERNAL_5f98a31d644b8879fbd2533f32f15d1e() {
        Logger.d("ironSource|SafeDK: SField> Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;->INTERNAL:Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            return (IronSourceLogger.IronSourceTag) DexBridge.generateEmptyObject("Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;->INTERNAL:Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
        IronSourceLogger.IronSourceTag ironSourceTag = IronSourceLogger.IronSourceTag.INTERNAL;
        startTimeStats.stopMeasure("Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;->INTERNAL:Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
        return ironSourceTag;
    }
}
