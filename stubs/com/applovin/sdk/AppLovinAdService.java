// Stand-in for the AppLovin ad SDK's ad service. No ads are fetched: the default zone "" or a
// zone id of 16 hex digits fills, any other zone gets NO_FILL.
package com.applovin.sdk;

public class AppLovinAdService {

    public static final int NO_FILL = 204;

    AppLovinAdService() {
    }

    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        if (zoneId.isEmpty() || zoneId.matches("[0-9a-fA-F]{16}")) {
            AppLovinAd ad = () -> zoneId;
            listener.adReceived(ad);
        } else {
            listener.failedToReceiveAd(NO_FILL);
        }
    }
}
