package com.ironsource.adapters.chartboost;

import com.chartboost.sdk.Chartboost;

class ChartboostAdapter$2 implements Runnable
{
    final /* synthetic */ ChartboostAdapter this$0;
    final /* synthetic */ String val$locationId;
    
    ChartboostAdapter$2(final ChartboostAdapter this$0, final String val$locationId) {
        this.this$0 = this$0;
        this.val$locationId = val$locationId;
    }
    
    @Override
    public void run() {
        // The delegate is set again before every interstitial cache request, not only at start-up.
        Chartboost.setDelegate(ChartboostAdapter.access$200(this.this$0));
        Chartboost.cacheInterstitial(this.val$locationId);
    }
}
