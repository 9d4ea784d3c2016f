/*
 * Requests the next banner ad for a zone that already has a view and a listener. An empty zone id
 * reloads through the given view; otherwise the SDK ad service loads for that zone id and reports
 * to the given listener. Nothing here catches exceptions.
 */
package com.ironsource.adapters.applovin;

import android.text.TextUtils;

import com.applovin.adview.AppLovinAdView;

// load next banner ad
class AppLovinAdapter$16 implements Runnable {

    AppLovinAdapter$16(AppLovinAdapter adapter, String zoneId, AppLovinAdView adView, AppLovinAdapter.ALBannerListener applovinListener) {
        this.adapter = adapter;
        this.zoneId = zoneId;
        this.adView = adView;
        this.applovinListener = applovinListener;
    }

    final AppLovinAdapter adapter;
    final String zoneId;
    final AppLovinAdView adView;
    final AppLovinAdapter.ALBannerListener applovinListener;

    @Override
    public void run() {
        // ZONE DEFAULT - 1 adSize
        if (TextUtils.isEmpty(zoneId)) {
            adView.loadNextAd();
        }
        // load the next ad for the zone
        else {
            adapter.getSdk().getAdService().loadNextAdForZoneId(zoneId, applovinListener);
        }
    }
}
