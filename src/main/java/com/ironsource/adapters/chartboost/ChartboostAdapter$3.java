/*
 * Runnable that builds a Chartboost banner through the adapter's createBanner, using the given
 * ironSource banner layout and location id.
 */
package com.ironsource.adapters.chartboost;

import com.ironsource.mediationsdk.IronSourceBannerLayout;

class ChartboostAdapter$3 implements Runnable
{
    final ChartboostAdapter adapter;
    final IronSourceBannerLayout banner;
    final String locationId;
    
    ChartboostAdapter$3(final ChartboostAdapter adapter, final IronSourceBannerLayout banner, final String locationId) {
        this.adapter = adapter;
        this.banner = banner;
        this.locationId = locationId;
    }
    
    @Override
    public void run() {
        // The banner is shown as soon as it is created, with no delay in between.
        ChartboostAdapter.createBanner(this.adapter, this.banner, this.locationId).show();
    }
}
