/*
 * Runnable that takes down the Chartboost banner stored for one location id. The adapter's banner
 * map and banner-listener map are shared state keyed by location. Both entries are removed
 * together after the detach, so the two maps keep the same keys. The static helper fetches the
 * logger tag through SafeDK's gate before it is used for logging.
 */
package com.ironsource.adapters.chartboost;

import com.chartboost.sdk.ChartboostBanner;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

class ChartboostAdapter$4 implements Runnable
{
    final ChartboostAdapter adapter;
    final String locationId;
    
    ChartboostAdapter$4(final ChartboostAdapter adapter, final String locationId) {
        this.adapter = adapter;
        this.locationId = locationId;
    }
    
    @Override
    public void run() {
        // The lookup gives null for a location that was never loaded or was already removed, so a
        // second call for the same id does nothing.
        final ChartboostBanner chartboostBanner = ChartboostAdapter.locationToBanner(this.adapter).get(this.locationId);
        if (chartboostBanner != null) {
            ChartboostAdapter.log(this.adapter, safedk_getSField_IronSourceLogger$IronSourceTag_ADAPTER_API_81d139fec40fafffe13168da563a8e41(), "detachBanner()", 1);
            chartboostBanner.detachBanner();
            // The entries are removed only after detachBanner, so the map still holds the banner
            // while it is being detached.
            ChartboostAdapter.locationToBanner(this.adapter).remove(this.locationId);
            ChartboostAdapter.locationToBannerListener(this.adapter).remove(this.locationId);
        }
    }
    
    // Reads IronSourceTag.ADAPTER_API through SafeDK, which may hand back an empty object when the SDK is disabled.
    public static IronSourceLogger.IronSourceTag safedk_getSField_IronSourceLogger$IronSourceTag_ADAPTER_API_81d139fec40fafffe13168da563a8e41() {
        Logger.d("ironSource|SafeDK: SField> Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;->ADAPTER_API:Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
        // When DexBridge reports "com.supersonicads" as disabled, an empty placeholder object is
        // returned in place of the real enum constant, and no timing is recorded.
        if (!DexBridge.isSDKEnabled("com.supersonicads")) {
            return (IronSourceLogger.IronSourceTag)DexBridge.generateEmptyObject("Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
        }
        // startMeasure and stopMeasure use the same field signature, so the timing covers only the
        // read of the tag.
        final StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.supersonicads", "Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;->ADAPTER_API:Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
        final IronSourceLogger.IronSourceTag tag = IronSourceLogger.IronSourceTag.ADAPTER_API;
        startTimeStats.stopMeasure("Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;->ADAPTER_API:Lcom/ironsource/mediationsdk/logger/IronSourceLogger$IronSourceTag;");
        return tag;
    }
}
