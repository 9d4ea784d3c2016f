// Stand-in for the AppLovin ad SDK's entry point: once started it reports itself initialized, on
// the main thread's next turn.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AppLovinSdk {

    static final String TAG = "AppLovinSdk";

    private final AppLovinAdService adService = new AppLovinAdService();

    private AppLovinSdk(String sdkKey) {
        Log.i(TAG, "getInstance sdkKey = " + sdkKey);
    }

    /**
     * Builds a new object on each call, where AppLovin's getInstance returns one shared instance
     * for the same key.
     */
    public static AppLovinSdk getInstance(String sdkKey, Context context) {
        return new AppLovinSdk(sdkKey);
    }

    public void setUserIdentifier(String userIdentifier) {
        Log.i(TAG, "user identifier = " + userIdentifier);
    }

    public void initializeSdk(SdkInitializationListener listener) {
        Log.i(TAG, "initializeSdk");
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    public AppLovinAdService getAdService() {
        return adService;
    }

    public interface SdkInitializationListener {

        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
