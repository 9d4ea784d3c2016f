// Stand-in for the Chartboost ad SDK's banner: a plain view of a location and size. show() caches
// it by the rule of Chartboost.cacheInterstitial and reports the result to its listener.
package com.chartboost.sdk;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class ChartboostBanner extends View {

    private final String location;
    private final BannerSize size;
    private final ChartboostBannerListener listener;

    public enum BannerSize {
        STANDARD,
        MEDIUM,
        LEADERBOARD
    }

    public ChartboostBanner(Context context, String location, BannerSize size, ChartboostBannerListener listener) {
        super(context);
        this.location = location;
        this.size = size;
        this.listener = listener;
        setBackgroundColor(Color.DKGRAY);
    }

    public void show() {
        Log.i(Chartboost.TAG, "show banner " + location + " " + size);
        listener.onAdCached(location, Chartboost.cacheError(location));
    }

    public void detachBanner() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
