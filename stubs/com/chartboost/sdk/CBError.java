// Stand-in for the Chartboost ad SDK's error: why an ad was not cached.
package com.chartboost.sdk;

public enum CBError {
    SESSION_NOT_STARTED,
    NO_AD_FOUND
}
