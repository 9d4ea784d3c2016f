/*
 * Sets up one interstitial ad unit. It initializes the Google Mobile Ads SDK with the config's
 * appId and creates an InterstitialAd for the adapter's activity. It then registers the ad and the
 * listener under the ad unit id in the adapter's maps and reports init success. Registration comes
 * before the success callback, so the unit is fully set up once the listener hears of it.
 */
package com.ironsource.adapters.admob;

import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mediationsdk.sdk.InterstitialSmashListener;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import org.json.JSONObject;

class AdMobAdapter$7
  implements Runnable
{
  final AdMobAdapter adapter;
  final JSONObject config;
  final String adUnitId;
  final InterstitialSmashListener listener;

  AdMobAdapter$7(AdMobAdapter adapter, JSONObject config, String adUnitId, InterstitialSmashListener listener)
  {
    this.adapter = adapter;
    this.config = config;
    this.adUnitId = adUnitId;
    this.listener = listener;
  }
  
  public void run()
  {
    // A missing appId is not rejected here; optString's default is handed on to initSdk.
    AdMobAdapter.initSdk(this.adapter, AdMobAdapter.activity(this.adapter), this.config.optString("appId"));
    InterstitialAd interstitialAd = new InterstitialAd(AdMobAdapter.activity(this.adapter));
    interstitialAd.setAdUnitId(this.adUnitId);
    // A second run for the same id replaces the stored ad and, below, the stored listener.
    AdMobAdapter.adUnitIdToIsAd(this.adapter).put(this.adUnitId, interstitialAd);
    // Ad events for this unit go to the listener built by createInterstitialAdListener from the
    // same config and id.
    interstitialAd.setAdListener(AdMobAdapter.createInterstitialAdListener(this.adapter, this.config, this.adUnitId));
    AdMobAdapter.adUnitIdToIsListener(this.adapter).put(this.adUnitId, this.listener);
    safedk_InterstitialSmashListener_onInterstitialInitSuccess_eb532f7e738c1af44da5fb729b0a32da(this.listener);
  }

  // SafeDK wrapper: skipped when the ironSource SDK is disabled, otherwise timed.
  public static void safedk_InterstitialSmashListener_onInterstitialInitSuccess_eb532f7e738c1af44da5fb729b0a32da(InterstitialSmashListener paramInterstitialSmashListener)
  {
    // With the SDK disabled the listener is never told of init success.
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
