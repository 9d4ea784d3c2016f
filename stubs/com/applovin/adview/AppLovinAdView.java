// Stand-in for the AppLovin ad SDK's banner view: a plain view. loadNextAd() loads the default
// zone and renders what it gets; a click on a rendered ad reports the click and leaving the app.
package com.applovin.adview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdView extends View {

    private final AppLovinSdk sdk;
    private AppLovinAdLoadListener loadListener;
    private AppLovinAdClickListener clickListener;
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAdViewEventListener eventListener;
    private AppLovinAd renderedAd;

    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, Context context) {
        super(context);
        this.sdk = sdk;
        setBackgroundColor(Color.DKGRAY);
        setOnClickListener(view -> {
            if (renderedAd != null) {
                clickListener.adClicked(renderedAd);
                eventListener.adLeftApplication(renderedAd, this);
            }
        });
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        loadListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void setAdViewEventListener(AppLovinAdViewEventListener listener) {
        eventListener = listener;
    }

    public void loadNextAd() {
        sdk.getAdService().loadNextAdForZoneId("", new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                renderAd(ad);
                loadListener.adReceived(ad);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                loadListener.failedToReceiveAd(errorCode);
            }
        });
    }

    /**
     * Only records the ad and reports it as displayed; the AppLovin SDK's renderAd also draws the
     * ad in the view.
     */
    public void renderAd(AppLovinAd ad) {
        renderedAd = ad;
        displayListener.adDisplayed(ad);
    }
}
