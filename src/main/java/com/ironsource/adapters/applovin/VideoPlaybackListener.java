package com.ironsource.adapters.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

/**
 * Video playback listener; playback events are ignored.
 */
class VideoPlaybackListener implements AppLovinAdVideoPlaybackListener {

    /**
     * Both playback callbacks do nothing. percentViewed and fullyWatched are never read, so
     * playback produces no event.
     */
    final AppLovinAdapter adapter;

    /**
     * Creates a new video playback listener.
     */
    VideoPlaybackListener(AppLovinAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void videoPlaybackBegan(AppLovinAd appLovinAd) {
    }

    @Override
    public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched) {
    }
}
