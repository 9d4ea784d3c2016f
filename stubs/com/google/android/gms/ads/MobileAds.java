// Stand-in for the Google Mobile Ads SDK's entry point: init only logs the app id it is given.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
        Log.i("MobileAds", "initialize appId = " + applicationCode);
    }
}
