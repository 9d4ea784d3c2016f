// Stand-in for the AdColony ad SDK's user metadata: logs the age and gender it is given.
package com.adcolony.sdk;

import android.util.Log;

public class AdColonyUserMetadata {

    public void setUserAge(int age) {
        Log.i(AdColony.TAG, "user age = " + age);
    }

    public void setUserGender(String gender) {
        Log.i(AdColony.TAG, "user gender = " + gender);
    }
}
