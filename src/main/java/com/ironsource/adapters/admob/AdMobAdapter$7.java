package com.ironsource.adapters.admob;

import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mediationsdk.sdk.InterstitialSmashListener;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import org.json.JSONObject;

/**
 * Sets up one interstitial ad unit. It creates the ad, stores it and the listener under the ad
 * unit id, and then reports init success.
 */
class AdMobAdapter$7
  implements Runnable
{
  final AdMobAdapter this$0;
  final JSONObject val$config;
  final String val$adUnitId;
  final InterstitialSmashListener val$listener;

  AdMobAdapter$7(AdMobAdapter paramAdMobAdapter, JSONObject paramJSONObject, String paramString, InterstitialSmashListener paramInterstitialSmashListener)
  {
    this.this$0 = paramAdMobAdapter;
    this.val$config = paramJSONObject;
    this.val$adUnitId = paramString;
    this.val$listener = paramInterstitialSmashListener;
  }
  
  public void run()
  {
    AdMobAdapter.access$100(this.this$0, AdMobAdapter.access$000(this.this$0), this.val$config.optString("appId"));
    InterstitialAd localInterstitialAd = new InterstitialAd(AdMobAdapter.access$000(this.this$0));
    localInterstitialAd.setAdUnitId(this.val$adUnitId);
    // The ad is stored before its ad listener is attached and before success is reported.
    AdMobAdapter.access$900(this.this$0).put(this.val$adUnitId, localInterstitialAd);
    localInterstitialAd.setAdListener(AdMobAdapter.access$1000(this.this$0, this.val$config, this.val$adUnitId));
    // The listener is registered before init success goes out. A later load can then find it under
    // this id to report readiness.
    AdMobAdapter.access$1100(this.this$0).put(this.val$adUnitId, this.val$listener);
    safedk_InterstitialSmashListener_onInterstitialInitSuccess_eb532f7e738c1af44da5fb729b0a32da(this.val$listener);
  }

  // SafeDK wrapper: skipped when the ironSource SDK is disabled, otherwise timed.
  public static void safedk_InterstitialSmashListener_onInterstitialInitSuccess_eb532f7e738c1af44da5fb729b0a32da(InterstitialSmashListener paramInterstitialSmashListener)
  {
    Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialInitSuccess()V");
    if (!DexBridge.isSDKEnabled("com.supersonicads")) {
      return;
    }
    StartTimeStats localStartTimeStats = StartTimeStats.getInstance();
    localStartTimeStats.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialInitSuccess()V");
    paramInterstitialSmashListener.onInterstitialInitSuccess();
    localStartTimeStats.stopMeasure("Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialInitSuccess()V");
  }
}
