// Stand-in for the Google Mobile Ads SDK's interstitial: loads by the AdRequest rule; a loaded ad
// shows once, opened then closed.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Loads answer at once, so an ad is never seen mid-load. */
    public boolean isLoading() {
        return false;
    }

    public void loadAd(AdRequest request) {
        int errorCode = request.errorCodeFor(adUnitId);
        loaded = errorCode < 0;
        if (loaded) {
            adListener.onAdLoaded();
        } else {
            adListener.onAdFailedToLoad(errorCode);
        }
    }

    public void show() {
        if (loaded) {
            loaded = false;
            adListener.onAdOpened();
            adListener.onAdClosed();
        }
    }
}
