/*
 * Builds an AppLovin banner view for one zone and wires a single listener to all four of its event
 * hooks. It records the view, its layout params and that listener in the adapter's per-zone maps,
 * then starts a load. An empty zone id sizes the view from the banner layout's own size together
 * with the given AppLovin size; a non-empty id uses the standard BANNER size and loads through the
 * SDK ad service. Any exception becomes a load-failed error sent to the banner listener.
 */
package com.ironsource.adapters.applovin;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.ironsource.mediationsdk.utils.ErrorBuilder;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

// load banner
class AppLovinAdapter$15 implements Runnable {

    AppLovinAdapter$15(AppLovinAdapter adapter, String zoneId, IronSourceBannerLayout banner, AppLovinAdSize bannerSize, BannerSmashListener listener) {
        this.adapter = adapter;
        this.zoneId = zoneId;
        this.banner = banner;
        this.bannerSize = bannerSize;
        this.listener = listener;
    }

    final AppLovinAdapter adapter;
    final String zoneId;
    final IronSourceBannerLayout banner;
    final AppLovinAdSize bannerSize;
    final BannerSmashListener listener;

    @Override
    public void run() {
        try {
            FrameLayout.LayoutParams adViewLayout;
            AppLovinAdView adView;

            // ZONE DEFAULT - 1 adSize
            if (TextUtils.isEmpty(zoneId)) {
                // getActivity goes through the wrapper twice here, once for the layout params and
                // once for the view; both calls read the same banner.
                adViewLayout = adapter.createAdViewLayoutParams(safedk_IronSourceBannerLayout_getSize_831a5593eb22669d53dd3d723c2ce714(banner), bannerSize, safedk_IronSourceBannerLayout_getActivity_07a8ee0915e5e958b19ef92244e24579(banner));
                adView = new AppLovinAdView(adapter.getSdk(), bannerSize, safedk_IronSourceBannerLayout_getActivity_07a8ee0915e5e958b19ef92244e24579(banner));
            }
            // create AppLovin banner (BANNER)
            else {
                // For a named zone, the passed bannerSize is ignored: both the params and the view
                // use the standard BANNER size.
                adViewLayout = adapter.createAdViewLayoutParams(safedk_getSField_ISBannerSize_BANNER_fda04eeb98c992b38a14ae91d6cd8d29(), AppLovinAdSize.BANNER, safedk_IronSourceBannerLayout_getActivity_07a8ee0915e5e958b19ef92244e24579(banner));
                adView = new AppLovinAdView(adapter.getSdk(), AppLovinAdSize.BANNER, safedk_IronSourceBannerLayout_getActivity_07a8ee0915e5e958b19ef92244e24579(banner));
            }

            // ALBannerListener is an inner class of the adapter, so it is built with adapter.new.
            // The same object receives load, click, display and view events.
            AppLovinAdapter.ALBannerListener applovinListener = adapter.new ALBannerListener(zoneId);
            adView.setAdLoadListener(applovinListener);
            adView.setAdClickListener(applovinListener);
            adView.setAdDisplayListener(applovinListener);
            adView.setAdViewEventListener(applovinListener);
            // All three maps are keyed by zoneId, so a second load for the same zone replaces the
            // earlier view, params and listener. Entries are stored before the load starts, so a
            // throw from the load call leaves them in place.
            adapter.bannerMap.put(zoneId, adView);
            adapter.bannerParamsMap.put(zoneId, adViewLayout);
            adapter.bannerListenersMap.put(zoneId, applovinListener);

            // An empty zone id loads through the view itself, while a named zone loads through the
            // ad service with the listener.
            if (TextUtils.isEmpty(zoneId)) {
                adView.loadNextAd();
            } else {
                //noinspection ConstantConditions,deprecation
                adapter.getSdk().getAdService().loadNextAdForZoneId(zoneId, applovinListener);
            }
        } catch (Exception ex) {
            // The message joins the provider name, " loadBanner exception " and the exception
            // message. For example, provider P and message m give "P loadBanner exception m".
            IronSourceError err = safedk_ErrorBuilder_buildLoadFailedError_c889e48684ca78b84b9e7ef8d938eaad(adapter.getProviderName() + " loadBanner exception " + ex.getMessage());
            safedk_BannerSmashListener_onBannerAdLoadFailed_d1990dce1974d9056cb7589ce4a8733e(listener, err);
        }
    }

    public static void safedk_BannerSmashListener_onBannerAdLoadFailed_d1990dce1974d9056cb7589ce4a8733e(BannerSmashListener p0, IronSourceError p1) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/BannerSmashListener;->onBannerAdLoadFailed(Lcom/ironsource/mediationsdk/logger/IronSourceError;)V");
        if (DexBridge.isSDKEnabled("com.supersonicads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/BannerSmashListener;->onBannerAdLoadFailed(Lcom/ironsource/mediationsdk/logger/IronSourceError;)V");
            p0.onBannerAdLoadFailed(p1);
            instance.stopMeasure("Lcom/ironsource/mediationsdk/sdk/BannerSmashListener;->onBannerAdLoadFailed(Lcom/ironsource/mediationsdk/logger/IronSourceError;)V");
        }
    }

    /**
     * Returns null when the check fails, in which case the failure wrapper above also skips its
     * call as long as the check stays false.
     */
    public static IronSourceError safedk_ErrorBuilder_buildLoadFailedError_c889e48684ca78b84b9e7ef8d938eaad(String p0) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/utils/ErrorBuilder;->buildLoadFailedError(Ljava/lang/String;)Lcom/ironsource/mediationsdk/logger/IronSourceError;");
        if (DexBridge.isSDKEnabled("com.supersonicads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/utils/ErrorBuilder;->buildLoadFailedError(Ljava/lang/String;)Lcom/ironsource/mediationsdk/logger/IronSourceError;");
            IronSourceError result = ErrorBuilder.buildLoadFailedError(p0);
            instance.stopMeasure("Lcom/ironsource/mediationsdk/utils/ErrorBuilder;->buildLoadFailedError(Ljava/lang/String;)Lcom/ironsource/mediationsdk/logger/IronSourceError;");
            return result;
        }
        return null;
    }

    /**
     * When the check fails, this returns a DexBridge-generated empty Activity instead of null.
     */
    public static Activity safedk_IronSourceBannerLayout_getActivity_07a8ee0915e5e958b19ef92244e24579(IronSourceBannerLayout p0) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/IronSourceBannerLayout;->getActivity()Landroid/app/Activity;");
        if (DexBridge.isSDKEnabled("com.supersonicads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/IronSourceBannerLayout;->getActivity()Landroid/app/Activity;");
            Activity result = p0.getActivity();
            instance.stopMeasure("Lcom/ironsource/mediationsdk/IronSourceBannerLayout;->getActivity()Landroid/app/Activity;");
            return result;
        }
        return (Activity) DexBridge.generateEmptyObject("Landroid/app/Activity;");
    }

    /**
     * Returns the banner layout's size under the gate, or null when the check fails.
     */
    public static ISBannerSize safedk_IronSourceBannerLayout_getSize_831a5593eb22669d53dd3d723c2ce714(IronSourceBannerLayout p0) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/IronSourceBannerLayout;->getSize()Lcom/ironsource/mediationsdk/ISBannerSize;");
        if (DexBridge.isSDKEnabled("com.supersonicads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/IronSourceBannerLayout;->getSize()Lcom/ironsource/mediationsdk/ISBannerSize;");
            ISBannerSize result = p0.getSize();
            instance.stopMeasure("Lcom/ironsource/mediationsdk/IronSourceBannerLayout;->getSize()Lcom/ironsource/mediationsdk/ISBannerSize;");
            return result;
        }
        return null;
    }

    /**
     * Reads the static ISBannerSize.BANNER under the gate; it returns null when the check fails.
     */
    public static ISBannerSize safedk_getSField_ISBannerSize_BANNER_fda04eeb98c992b38a14ae91d6cd8d29() {
        Logger.d("ironSource|SafeDK: SField> Lcom/ironsource/mediationsdk/ISBannerSize;->BANNER:Lcom/ironsource/mediationsdk/ISBannerSize;");
        if (DexBridge.isSDKEnabled("com.supersonicads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/ISBannerSize;->BANNER:Lcom/ironsource/mediationsdk/ISBannerSize;");
            ISBannerSize result = ISBannerSize.BANNER;
            instance.stopMeasure("Lcom/ironsource/mediationsdk/ISBannerSize;->BANNER:Lcom/ironsource/mediationsdk/ISBannerSize;");
            return result;
        }
        return null;
    }
}
