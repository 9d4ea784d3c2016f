// Stand-in for the AdColony ad SDK's banner view: a plain view for a zone.
package com.adcolony.sdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdColonyAdView extends View {

    private final String zoneId;

    AdColonyAdView(Context context, String zoneId) {
        super(context);
        this.zoneId = zoneId;
        setBackgroundColor(Color.DKGRAY);
    }

    public String getZoneID() {
        return zoneId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public boolean destroy() {
        return true;
    }
}
