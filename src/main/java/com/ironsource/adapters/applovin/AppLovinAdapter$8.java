package com.ironsource.adapters.applovin;

import android.app.Activity;

import com.ironsource.mediationsdk.sdk.InterstitialSmashListener;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Runnable that initializes with the captured activity, SDK key and user ID, then may report
 * interstitial init success to listener.
 */
class AppLovinAdapter$8 implements Runnable {

    final AppLovinAdapter adapter;
    final Activity activity;
    final InterstitialSmashListener listener;
    final String sdkKey;
    final String userId;

    AppLovinAdapter$8(AppLovinAdapter adapter, Activity activity, String sdkKey, String userId, InterstitialSmashListener interstitialSmashListener) {
        this.adapter = adapter;
        this.activity = activity;
        this.sdkKey = sdkKey;
        this.userId = userId;
        this.listener = interstitialSmashListener;
    }

    public void run() {
        this.adapter.initSDK(this.activity, this.sdkKey, this.userId);
        // Success is reported only if isSdkInitialized is true after the call. Otherwise this runnable
        // sends no callback at all, neither success nor failure.
        if (this.adapter.isSdkInitialized) {
            safedk_InterstitialSmashListener_onInterstitialInitSuccess_eb532f7e738c1af44da5fb729b0a32da(this.listener);
        }
    }

    public static void safedk_InterstitialSmashListener_onInterstitialInitSuccess_eb532f7e738c1af44da5fb729b0a32da(InterstitialSmashListener interstitialSmashListener) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialInitSuccess()V");
        if (DexBridge.isSDKEnabled("com.supersonicads")) {
            StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialInitSuccess()V");
            interstitialSmashListener.onInterstitialInitSuccess();
            StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialInitSuccess()V");
        }
    }
}
