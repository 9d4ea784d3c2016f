package com.ironsource.adapters.applovin;

import android.app.Activity;

import com.ironsource.mediationsdk.sdk.InterstitialSmashListener;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Runnable that initializes with the captured activity, SDK key and user ID, then may report
 * interstitial init success to val$listener.
 */
class AppLovinAdapter$8 implements Runnable {

    final AppLovinAdapter this$0;
    final Activity val$activity;
    final InterstitialSmashListener val$listener;
    final String val$sdkKey;
    final String val$userId;

    AppLovinAdapter$8(AppLovinAdapter appLovinAdapter, Activity activity, String sdkKey, String userId, InterstitialSmashListener interstitialSmashListener) {
        this.this$0 = appLovinAdapter;
        this.val$activity = activity;
        this.val$sdkKey = sdkKey;
        this.val$userId = userId;
        this.val$listener = interstitialSmashListener;
    }

    public void run() {
        AppLovinAdapter.access$500(this.this$0, this.val$activity, this.val$sdkKey, this.val$userId);
        // Success is reported only if access$000 is true after the call. Otherwise this runnable
        // sends no callback at all, neither success nor failure.
        if (AppLovinAdapter.access$000(this.this$0)) {
            safedk_InterstitialSmashListener_onInterstitialInitSuccess_eb532f7e738c1af44da5fb729b0a32da(this.val$listener);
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
