// Stand-in for the AppLovin ad SDK's ad: knows the zone it was loaded for ("" for the default zone).
package com.applovin.sdk;

public interface AppLovinAd {

    String getZoneId();
}
