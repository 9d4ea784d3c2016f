// Stand-in for the Chartboost ad SDK's banner listener.
package com.chartboost.sdk;

public interface ChartboostBannerListener {

    /** The error is null when the banner was cached. */
    void onAdCached(String location, CBError error);
}
