// Stand-in for the Google Mobile Ads SDK's ad request. No ads are fetched: an ad unit id of the
// form ca-app-pub-<digits>/<digits> loads, any other fails with ERROR_CODE_INVALID_REQUEST.
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    /** Answers the error code for a load of the ad unit, or -1 when it loads. */
    public int errorCodeFor(String adUnitId) {
        return adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+") ? -1 : ERROR_CODE_INVALID_REQUEST;
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
