/*
 * Runs banner setup for the AdMob adapter: it initializes the SDK with the adapter's activity and
 * the "appId" from the banner config, then reports init success to the banner listener. The report
 * passes through a wrapper that traces, checks the "com.supersonicads" enable flag and times the
 * call.
 */
package com.ironsource.adapters.admob;

import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import org.json.JSONObject;

class AdMobAdapter$11 implements Runnable {
   /**
    * The adapter whose activity and initSdk are used when run executes.
    */
   final AdMobAdapter outerAdapter;
   final JSONObject config;
   final BannerSmashListener listener;

   AdMobAdapter$11(AdMobAdapter adapter, JSONObject bannerConfig, BannerSmashListener bannerListener) {
      this.outerAdapter = adapter;
      this.config = bannerConfig;
      this.listener = bannerListener;
   }

   public void run() {
      // The activity is read when run executes, not when this object is built.
      AdMobAdapter.initSdk(this.outerAdapter, AdMobAdapter.activity(this.outerAdapter), this.config.optString("appId"));
       // Success is reported as soon as initSdk returns, with no check of its outcome. If it
       // throws, no callback is made.
       safedk_BannerSmashListener_onBannerInitSuccess_a59665e6a8321e57bb0bbbb0faec5cff(this.listener);
   }


    /**
     * Skips the callback entirely when the enable check fails, so the listener then hears nothing
     * at all.
     */
    public static void safedk_BannerSmashListener_onBannerInitSuccess_a59665e6a8321e57bb0bbbb0faec5cff(BannerSmashListener bannerSmashListener)
    {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/BannerSmashListener;->onBannerInitSuccess()V");
        if (!DexBridge.isSDKEnabled("com.supersonicads"))
        {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/BannerSmashListener;->onBannerInitSuccess()V");
        bannerSmashListener.onBannerInitSuccess();
        StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/mediationsdk/sdk/BannerSmashListener;->onBannerInitSuccess()V");
    }
}
