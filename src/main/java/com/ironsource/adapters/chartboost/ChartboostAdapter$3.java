package com.ironsource.adapters.chartboost;

import com.ironsource.mediationsdk.IronSourceBannerLayout;

class ChartboostAdapter$3 implements Runnable
{
    final /* synthetic */ ChartboostAdapter this$0;
    final /* synthetic */ IronSourceBannerLayout val$banner;
    final /* synthetic */ String val$locationId;
    
    ChartboostAdapter$3(final ChartboostAdapter this$0, final IronSourceBannerLayout val$banner, final String val$locationId) {
        this.this$0 = this$0;
        this.val$banner = val$banner;
        this.val$locationId = val$locationId;
    }
    
    @Override
    public void run() {
        // The banner returned for this layout and location is shown at once; this runnable keeps
        // no reference to it.
        ChartboostAdapter.access$500(this.this$0, this.val$banner, this.val$locationId).show();
    }
}
