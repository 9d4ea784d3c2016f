/*
 * Forwards AppLovin ad clicks to the ironSource interstitial listener registered for the clicked
 * ad's zone. The zone comes from each ad through the adapter's getAdZoneIdentifier and is then
 * looked up in interstitialRegisteredListenerForZone at click time. The notification passes
 * through a static wrapper that writes a debug trace, runs the call only when the
 * "com.supersonicads" SDK is enabled, and times it with StartTimeStats.
 */
package com.ironsource.adapters.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.ironsource.mediationsdk.sdk.InterstitialSmashListener;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

class AppLovinAdapter$9 implements AppLovinAdClickListener {

    final AppLovinAdapter adapter;

    AppLovinAdapter$9(AppLovinAdapter adapter) {
        this.adapter = adapter;
    }

    public void adClicked(AppLovinAd appLovinAd) {
        // The zone is taken from each clicked ad rather than stored in this object, so one
        // instance can serve every zone.
        String zoneId = this.adapter.getAdZoneIdentifier(appLovinAd);
        // Listeners are looked up in interstitialRegisteredListenerForZone, which holds interstitial listeners, not in the
        // rewarded map mZoneIdToRvListener. Clicks from zones without an interstitial listener are dropped.
        if (this.adapter.interstitialRegisteredListenerForZone.containsKey(zoneId)) {
            safedk_InterstitialSmashListener_onInterstitialAdClicked_4cfd0240a70a97c4de163d5e3697224b(this.adapter.interstitialRegisteredListenerForZone.get(zoneId));
        }
    }

    /**
     * When the SDK is disabled, the listener is not called, so the click goes unreported even for
     * a registered zone.
     */
    public static void safedk_InterstitialSmashListener_onInterstitialAdClicked_4cfd0240a70a97c4de163d5e3697224b(InterstitialSmashListener interstitialSmashListener) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdClicked()V");
        if (DexBridge.isSDKEnabled("com.supersonicads")) {
            StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdClicked()V");
            interstitialSmashListener.onInterstitialAdClicked();
            StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdClicked()V");
        }
    }
}
