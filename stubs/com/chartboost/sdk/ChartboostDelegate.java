// Stand-in for the Chartboost ad SDK's delegate: hears how interstitial cache requests end.
package com.chartboost.sdk;

public abstract class ChartboostDelegate {

    public void didCacheInterstitial(String location) {
    }

    public void didFailToLoadInterstitial(String location, CBError error) {
    }
}
