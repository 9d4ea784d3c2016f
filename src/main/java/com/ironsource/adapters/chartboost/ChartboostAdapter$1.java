/*
 * Runnable that starts the Chartboost SDK once for the adapter. The compareAndSet on the adapter's
 * shared flag lets only the first run do the work, so later or queued runs do nothing. The winning
 * run applies any stored consent, sets the delegate, starts the SDK with the captured app id and
 * signature, and tells the adapter the SDK has started. It then sets the framework, mediation
 * info, custom user id and ad auto-caching.
 */
package com.ironsource.adapters.chartboost;

import android.text.TextUtils;

import com.chartboost.sdk.Chartboost;

class ChartboostAdapter$1 implements Runnable
{
    final ChartboostAdapter adapter;
    final String appId;
    final String appSignature;
    final String userId;
    
    ChartboostAdapter$1(final ChartboostAdapter adapter, final String appId, final String appSignature, final String userId) {
        this.adapter = adapter;
        this.appId = appId;
        this.appSignature = appSignature;
        this.userId = userId;
    }
    
    @Override
    public void run() {
        // The flag changes from false to true exactly once, so only one run ever reaches the
        // start-up calls.
        if (ChartboostAdapter.alreadyInitiated(this.adapter).compareAndSet(false, true)) {
            // A consent value that was never set stays null and is skipped, which leaves the SDK
            // default in place.
            if (ChartboostAdapter.consent(this.adapter) != null) {
                this.adapter.setConsent(ChartboostAdapter.consent(this.adapter));
            }
            Chartboost.setDelegate(ChartboostAdapter.delegate(this.adapter));
            Chartboost.startWithAppId(ChartboostAdapter.activity(this.adapter), this.appId, this.appSignature);
            ChartboostAdapter.onSdkStarted(this.adapter);
            // The framework is only reported for the "Unity" plugin type, and only when a
            // framework version is present.
            if ("Unity".equals(this.adapter.getPluginType()) && !TextUtils.isEmpty(this.adapter.getPluginFrameworkVersion())) {
                Chartboost.setFramework(Chartboost.CBFramework.CBFrameworkUnity, this.adapter.getPluginFrameworkVersion());
            }
            Chartboost.setMediation(Chartboost.CBMediation.CBMediationironSource, "6.16.1", "4.3.2");
            Chartboost.setCustomId(this.userId);
            Chartboost.setAutoCacheAds(true);
        }
    }
}
