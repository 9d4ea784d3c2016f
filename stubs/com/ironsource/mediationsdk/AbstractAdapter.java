// Stand-in for the mediation host's adapter base class: the host loads an adapter by reflection,
// then drives it through these methods. Each ad-unit method has a plain default.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.IronSourceLoggerManager;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.ironsource.mediationsdk.sdk.InterstitialSmashListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoSmashListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractAdapter {

    private final String providerName;
    private String pluginType;
    private String pluginFrameworkVersion;

    public AbstractAdapter(String providerName) {
        this.providerName = providerName;
    }

    public String getProviderName() {
        return providerName;
    }

    /** The host sets the plugin it runs in (for instance Unity) before it inits the adapter. */
    public void setPluginData(String pluginType, String pluginFrameworkVersion) {
        this.pluginType = pluginType;
        this.pluginFrameworkVersion = pluginFrameworkVersion;
    }

    public String getPluginType() {
        return pluginType;
    }

    public String getPluginFrameworkVersion() {
        return pluginFrameworkVersion;
    }

    public void log(IronSourceLogger.IronSourceTag tag, String message, int level) {
        IronSourceLoggerManager.getLogger().log(tag, message, level);
    }

    /**
     * Returns null, as does getCoreSDKVersion, when a subclass does not override it. The mediation
     * host's real base class declares both methods abstract, so every adapter must supply them.
     */
    public String getVersion() {
        return null;
    }

    public String getCoreSDKVersion() {
        return null;
    }

    protected void setConsent(boolean consent) {
    }

    public void setAge(int age) {
    }

    public void setGender(String gender) {
    }

    // Rewarded video

    public void initRewardedVideo(Activity activity, String appKey, String userId, JSONObject config, RewardedVideoSmashListener listener) {
    }

    public void initRvForBidding(Activity activity, String appKey, String userId, JSONObject config, RewardedVideoSmashListener listener) {
    }

    public void fetchRewardedVideo(JSONObject config) {
    }

    public void loadVideo(JSONObject config, RewardedVideoSmashListener listener, String serverData) {
    }

    public boolean isRewardedVideoAvailable(JSONObject config) {
        return false;
    }

    public void showRewardedVideo(JSONObject config, RewardedVideoSmashListener listener) {
    }

    public Map<String, Object> getRvBiddingData(JSONObject config) {
        return new HashMap<>();
    }

    // Interstitial

    public void initInterstitial(Activity activity, String appKey, String userId, JSONObject config, InterstitialSmashListener listener) {
    }

    public void initInterstitialForBidding(Activity activity, String appKey, String userId, JSONObject config, InterstitialSmashListener listener) {
    }

    public void loadInterstitial(JSONObject config, InterstitialSmashListener listener) {
    }

    public void loadInterstitial(JSONObject config, InterstitialSmashListener listener, String serverData) {
    }

    public boolean isInterstitialReady(JSONObject config) {
        return false;
    }

    public void showInterstitial(JSONObject config, InterstitialSmashListener listener) {
    }

    public Map<String, Object> getIsBiddingData(JSONObject config) {
        return new HashMap<>();
    }

    // Banner

    public void initBanners(Activity activity, String appKey, String userId, JSONObject config, BannerSmashListener listener) {
    }

    public void loadBanner(IronSourceBannerLayout banner, JSONObject config, BannerSmashListener listener) {
    }

    public void reloadBanner(JSONObject config) {
    }

    public void destroyBanner(JSONObject config) {
    }

    public boolean shouldBindBannerViewOnReload() {
        return false;
    }
}
