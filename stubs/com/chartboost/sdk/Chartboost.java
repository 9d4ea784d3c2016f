// Stand-in for the Chartboost ad SDK's entry point. No ads are fetched: once started, a cache
// request for a non-empty location fills; before start, or for an empty location, it fails.
package com.chartboost.sdk;

import android.content.Context;
import android.util.Log;

public class Chartboost {

    static final String TAG = "Chartboost";

    private static boolean started;
    private static ChartboostDelegate delegate;

    public enum CBFramework {
        CBFrameworkUnity
    }

    public enum CBMediation {
        CBMediationironSource
    }

    public static void startWithAppId(Context context, String appId, String appSignature) {
        started = true;
        Log.i(TAG, "startWithAppId appId = " + appId + ", appSignature = " + appSignature);
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void restrictDataCollection(Context context, boolean restrict) {
        Log.i(TAG, "restrictDataCollection = " + restrict);
    }

    public static void setFramework(CBFramework framework, String version) {
        Log.i(TAG, "framework = " + framework + " " + version);
    }

    public static void setMediation(CBMediation mediation, String mediationVersion, String adapterVersion) {
        Log.i(TAG, "mediation = " + mediation + " " + mediationVersion + ", adapter " + adapterVersion);
    }

    public static void setCustomId(String customId) {
        Log.i(TAG, "custom id = " + customId);
    }

    public static void setAutoCacheAds(boolean autoCacheAds) {
        Log.i(TAG, "auto cache ads = " + autoCacheAds);
    }

    public static void cacheInterstitial(String location) {
        CBError error = cacheError(location);
        if (error == null) {
            delegate.didCacheInterstitial(location);
        } else {
            delegate.didFailToLoadInterstitial(location, error);
        }
    }

    /** The error a cache request for the location gets, or null when it fills. */
    static CBError cacheError(String location) {
        if (!started) {
            return CBError.SESSION_NOT_STARTED;
        }
        return location == null || location.isEmpty() ? CBError.NO_AD_FOUND : null;
    }
}
