// Stand-in for the AdColony ad SDK's app options: holds what the app sets.
package com.adcolony.sdk;

public class AdColonyAppOptions {

    String userId;
    boolean gdprRequired;
    String gdprConsentString;
    private final AdColonyUserMetadata userMetadata = new AdColonyUserMetadata();

    public void setUserID(String userId) {
        this.userId = userId;
    }

    public void setGDPRRequired(boolean required) {
        this.gdprRequired = required;
    }

    public void setGDPRConsentString(String consentString) {
        this.gdprConsentString = consentString;
    }

    public AdColonyUserMetadata getUserMetadata() {
        return userMetadata;
    }
}
