package com.ironsource.adapters.chartboost;

import android.content.Context;
import android.text.TextUtils;

import com.chartboost.sdk.Chartboost;

class ChartboostAdapter$1 implements Runnable
{
    final /* synthetic */ ChartboostAdapter this$0;
    final /* synthetic */ String val$appId;
    final /* synthetic */ String val$appSignature;
    final /* synthetic */ String val$userId;
    
    ChartboostAdapter$1(final ChartboostAdapter this$0, final String val$appId, final String val$appSignature, final String val$userId) {
        this.this$0 = this$0;
        this.val$appId = val$appId;
        this.val$appSignature = val$appSignature;
        this.val$userId = val$userId;
    }
    
    @Override
    public void run() {
        // compareAndSet(false, true) lets only the first run do the setup, even when runs race;
        // later runs skip the whole block, and nothing here resets the flag.
        if (ChartboostAdapter.access$000(this.this$0).compareAndSet(false, true)) {
            // Consent is applied only when a value was stored earlier; null leaves the default
            // untouched.
            if (ChartboostAdapter.access$100(this.this$0) != null) {
                this.this$0.setConsent(ChartboostAdapter.access$100(this.this$0));
            }
            Chartboost.setDelegate(ChartboostAdapter.access$200(this.this$0));
            Chartboost.startWithAppId((Context)ChartboostAdapter.access$300(this.this$0), this.val$appId, this.val$appSignature);
            ChartboostAdapter.access$400(this.this$0);
            // Only Unity with a non-empty version reports a framework; a null plugin type is safe
            // here.
            if ("Unity".equals(this.this$0.getPluginType()) && !TextUtils.isEmpty(this.this$0.getPluginFrameworkVersion())) {
                Chartboost.setFramework(Chartboost.CBFramework.CBFrameworkUnity, this.this$0.getPluginFrameworkVersion());
            }
            Chartboost.setMediation(Chartboost.CBMediation.CBMediationironSource, "6.16.1", "4.3.2");
            Chartboost.setCustomId(this.val$userId);
            Chartboost.setAutoCacheAds(true);
        }
    }
}
