// Stand-in for the Google Mobile Ads SDK's rewarded ad: loads by the AdRequest rule.
package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {

    private final String adUnitId;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        int errorCode = request.errorCodeFor(adUnitId);
        if (errorCode < 0) {
            callback.onRewardedAdLoaded();
        } else {
            callback.onRewardedAdFailedToLoad(errorCode);
        }
    }
}
