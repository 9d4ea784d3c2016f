// Stand-in for the AppLovin ad SDK's configuration, handed over when the SDK is up.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
