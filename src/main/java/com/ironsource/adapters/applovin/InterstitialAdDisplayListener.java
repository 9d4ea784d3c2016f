/*
 * Turns AppLovin display events into ironSource interstitial callbacks for the zone the ad belongs
 * to. Each event resolves the zone through the adapter's getAdZoneIdentifier and looks up the
 * listener registered for it in interstitialRegisteredListenerForZone. Events for zones without an
 * entry are dropped without any callback or log. Displaying an ad reports opened and then
 * show-succeeded, while hiding it reports closed. All callbacks go through static wrappers that
 * log, skip the call when the "com.supersonicads" SDK is disabled, and otherwise time it with
 * StartTimeStats.
 */
package com.ironsource.adapters.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.ironsource.mediationsdk.sdk.InterstitialSmashListener;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Interstitial display listener.
 */
class InterstitialAdDisplayListener implements AppLovinAdDisplayListener {

    /**
     * Supplies both the zone lookup and the registered-listener map; the zone is derived from each
     * ad, so one display listener can serve every zone.
     */
    final AppLovinAdapter adapter;

    /**
     * Creates a new Interstitial display listener.
     */
    InterstitialAdDisplayListener(AppLovinAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void adDisplayed(AppLovinAd appLovinAd) {
        final String zoneId = this.adapter.getAdZoneIdentifier(appLovinAd);

        // Guard keeps unknown zones from reaching the wrappers, which would otherwise call methods
        // on a missing listener.
        if (adapter.interstitialRegisteredListenerForZone.containsKey(zoneId)) {
            final InterstitialSmashListener listener = adapter.interstitialRegisteredListenerForZone.get(zoneId);

            // Opened is reported before show-succeeded, and each wrapper checks the SDK-enabled
            // flag on its own.
            safedk_InterstitialSmashListener_onInterstitialAdOpened_82e4d1aa89339640e888990d2645a206(listener);
            safedk_InterstitialSmashListener_onInterstitialAdShowSucceeded_3325cac4a24ea2506c7ec27b06d5feab(listener);
        }
    }

    @Override
    public void adHidden(AppLovinAd appLovinAd) {
        final String zoneId = this.adapter.getAdZoneIdentifier(appLovinAd);

        // Same zone lookup and guard as adDisplayed; hiding maps to a single closed callback.
        if (adapter.interstitialRegisteredListenerForZone.containsKey(zoneId)) {
            final InterstitialSmashListener listener = adapter.interstitialRegisteredListenerForZone.get(zoneId);

            safedk_InterstitialSmashListener_onInterstitialAdClosed_fed31ca12c8ca37d3ef30be4f86b493f(listener);
        }
    }

    /**
     * Logs, returns early if "com.supersonicads" is disabled, otherwise times
     * onInterstitialAdClosed between startMeasure and stopMeasure using its descriptor string as
     * the key.
     */
    public static void safedk_InterstitialSmashListener_onInterstitialAdClosed_fed31ca12c8ca37d3ef30be4f86b493f(InterstitialSmashListener listener) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdClosed()V");
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.supersonicads",
                "Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdClosed()V");
        listener.onInterstitialAdClosed();
        instance.stopMeasure("Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdClosed()V");
    }

    /**
     * Gated, timed wrapper for onInterstitialAdOpened, following the same steps as the closed
     * wrapper.
     */
    public static void safedk_InterstitialSmashListener_onInterstitialAdOpened_82e4d1aa89339640e888990d2645a206(InterstitialSmashListener listener) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdOpened()V");
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.supersonicads",
                "Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdOpened()V");
        listener.onInterstitialAdOpened();
        instance.stopMeasure("Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdOpened()V");
    }

    /**
     * Gated, timed wrapper for onInterstitialAdShowSucceeded, called right after the opened
     * wrapper in adDisplayed.
     */
    public static void safedk_InterstitialSmashListener_onInterstitialAdShowSucceeded_3325cac4a24ea2506c7ec27b06d5feab(InterstitialSmashListener listener) {
        Logger.d("ironSource|SafeDK: Call> Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdShowSucceeded()V");
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.supersonicads",
                "Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdShowSucceeded()V");
        listener.onInterstitialAdShowSucceeded();
        instance.stopMeasure("Lcom/ironsource/mediationsdk/sdk/InterstitialSmashListener;->onInterstitialAdShowSucceeded()V");
    }
}
