// Stand-in for the AdColony ad SDK: no ads are fetched. A request for a zone given to configure
// fills; any other zone is not filled. A banner request is answered on the main thread's next turn.
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AdColony {

    static final String TAG = "AdColony";

    private static Activity activity;
    private static AdColonyAppOptions appOptions;
    private static final Set<String> configuredZones = new HashSet<>();
    static AdColonyRewardListener rewardListener;

    /**
     * Returns a fixed text here, whereas the AdColony SDK returns its version number.
     */
    public static String getSDKVersion() {
        return "stand-in";
    }

    public static boolean configure(Activity activity, AdColonyAppOptions options, String appId, String... zoneIds) {
        AdColony.activity = activity;
        configuredZones.clear();
        configuredZones.addAll(Arrays.asList(zoneIds));
        Log.i(TAG, "configure appId = " + appId + ", zones = " + configuredZones);
        setAppOptions(options);
        return true;
    }

    public static AdColonyAppOptions getAppOptions() {
        return appOptions;
    }

    public static void setAppOptions(AdColonyAppOptions options) {
        appOptions = options;
        Log.i(TAG, "app options: user id = " + options.userId + ", GDPR required = " + options.gdprRequired
                + ", consent string = " + options.gdprConsentString);
    }

    public static void setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
    }

    /**
     * Calls the listener before returning, whereas the AdColony SDK answers an interstitial
     * request later, once the request completes.
     */
    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        if (configuredZones.contains(zoneId)) {
            listener.onRequestFilled(new AdColonyInterstitial(zoneId, listener));
        } else {
            listener.onRequestNotFilled(new AdColonyZone(zoneId));
        }
        return true;
    }

    public static boolean requestAdView(String zoneId, AdColonyAdViewListener listener, AdColonyAdSize size) {
        boolean fills = configuredZones.contains(zoneId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fills) {
                listener.onRequestFilled(new AdColonyAdView(activity, zoneId));
            } else {
                listener.onRequestNotFilled(new AdColonyZone(zoneId));
            }
        });
        return true;
    }
}
