/*
 * Runnable that sets the adapter's delegate again and then asks Chartboost to cache an
 * interstitial for the captured location id.
 */
package com.ironsource.adapters.chartboost;

import com.chartboost.sdk.Chartboost;

class ChartboostAdapter$2 implements Runnable
{
    final ChartboostAdapter adapter;
    final String locationId;
    
    ChartboostAdapter$2(final ChartboostAdapter adapter, final String locationId) {
        this.adapter = adapter;
        this.locationId = locationId;
    }
    
    @Override
    public void run() {
        Chartboost.setDelegate(ChartboostAdapter.delegate(this.adapter));
        Chartboost.cacheInterstitial(this.locationId);
    }
}
