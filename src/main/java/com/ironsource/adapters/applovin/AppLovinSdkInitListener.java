/*
 * Reacts to the AppLovin SDK finishing initialization by updating shared state on the owning
 * AppLovinAdapter and passing the result on to the listeners it holds. It marks the SDK as
 * initialized and tells every registered interstitial listener that init succeeded. It then
 * replays each cached interstitial load by zone id, and finally tells each pending banner
 * listener. Each callback goes through a static wrapper that logs the call, skips it when the
 * "com.supersonicads" SDK is disabled, and otherwise times it with StartTimeStats.
 */
package com.ironsource.adapters.applovin;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.ironsource.mediationsdk.sdk.InterstitialSmashListener;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

class AppLovinSdkInitListener implements AppLovinSdk.SdkInitializationListener {
    /**
     * Adapter whose flag and zone-keyed maps this listener reads and writes; set once in the
     * constructor.
     */
    final AppLovinAdapter adapter;

    AppLovinSdkInitListener(AppLovinAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The flag is set before the cached loads are replayed, so each loadInterstitial call runs
     * with isSdkInitialized already true. Iteration is over map values, so a listener stored under
     * two zones is notified twice.
     */
    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        // Update the status
        adapter.isSdkInitialized = true;

        // Initialization succeeded

        // Interstitial
        for (InterstitialSmashListener listener : adapter.interstitialRegisteredListenerForZone.values()) {
            safedk_InterstitialSmashListener_onInterstitialInitSuccess_eb532f7e738c1af44da5fb729b0a32da(listener);
        }

        // Initiate any load calls that have been cached
        for (final String zoneId : (adapter.interstitialPendingLoadLaunchedForZoneId).keySet()) {
            // Replays one load per key of the pending map; the map's values are not read here.
            adapter.loadInterstitial(zoneId);
        }

        // Banner
        for (BannerSmashListener listener : adapter.bannerPendingInitListenerForZone.values()) {
            safedk_BannerSmashListener_onBannerInitSuccess_a59665e6a8321e57bb0bbbb0faec5cff(listener);
        }
    }

    /**
     * Logs the call, then returns without notifying the listener if DexBridge reports
     * "com.supersonicads" disabled; otherwise brackets onBannerInitSuccess with StartTimeStats
     * start and stop measurements keyed by the method descriptor string.
     */
    public static void safedk_BannerSmashListener_onBannerInitSuccess_a59665e6a8321e57bb0bbbb0faec5cff(BannerSmashListener listener) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/BannerSmashListener;->onBannerInitSuccess()V");
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.supersonicads",
                "Lcom/ironsource/mediationsdk/sdk/BannerSmashListener;->onBannerInitSuccess()V");
        listener.onBannerInitSuccess();
        instance.stopMeasure("Lcom/ironsource/mediationsdk/sdk/BannerSmashListener;->onBannerInitSuccess()V");
    }

    /**
     * Same gate-and-time pattern applied to onInterstitialInitSuccess; with no try/finally, a
     * listener that throws leaves stopMeasure unreached.
     */
    public static void safedk_InterstitialSmashListener_onInterstitialInitSuccess_eb532f7e738c1af44da5fb729b0a32da(InterstitialSmashListener listener) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialInitSuccess()V");
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.supersonicads",
                "Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialInitSuccess()V");
        listener.onInterstitialInitSuccess();
        instance.stopMeasure("Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialInitSuccess()V");
    }
}
