/*
 * Runs the adapter's SDK initialization with the given activity, SDK key and user id. It then
 * reports banner init success to the listener only if the adapter's isSdkInitialized flag is set;
 * when the flag is false, no callback is made from here.
 */
package com.ironsource.adapters.applovin;

import android.app.Activity;

import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

// initialize  banner
class AppLovinAdapter$14 implements Runnable {

    AppLovinAdapter$14(AppLovinAdapter adapter, Activity activity, String sdkKey, String userId, BannerSmashListener listener) {
        this.adapter = adapter;
        this.activity = activity;
        this.sdkKey = sdkKey;
        this.userId = userId;
        this.listener = listener;
    }

    final AppLovinAdapter adapter;

    final Activity activity;

    final String sdkKey;

    final String userId;

    final BannerSmashListener listener;

    @Override
    public void run() {
        // initSDK must run first because the flag is read right after it. A flag already set by an
        // earlier init also passes the check.
        adapter.initSDK(activity, sdkKey, userId);

        if (adapter.isSdkInitialized) {
            safedk_BannerSmashListener_onBannerInitSuccess_a59665e6a8321e57bb0bbbb0faec5cff(listener);
        }
    }
    
    /**
     * Calls onBannerInitSuccess on p0, timed, only when DexBridge reports com.supersonicads
     * enabled; otherwise it only writes the debug log.
     */
    public static void safedk_BannerSmashListener_onBannerInitSuccess_a59665e6a8321e57bb0bbbb0faec5cff(BannerSmashListener p0) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/BannerSmashListener;->onBannerInitSuccess()V");
        if (DexBridge.isSDKEnabled("com.supersonicads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/BannerSmashListener;->onBannerInitSuccess()V");
            p0.onBannerInitSuccess();
            instance.stopMeasure("Lcom/ironsource/mediationsdk/sdk/BannerSmashListener;->onBannerInitSuccess()V");
        }
    }
}
