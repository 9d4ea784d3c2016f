/*
 * Initializes the SDK through the adapter with the given activity, key and user id. It then loads
 * the interstitial for the zone only if the adapter's isSdkInitialized flag is set afterwards;
 * otherwise nothing further happens here.
 */
package com.ironsource.adapters.applovin;

import android.app.Activity;

// initialize SDK, then load interstitial for the zone
class AppLovinAdapter$2 implements Runnable {

	AppLovinAdapter$2(AppLovinAdapter adapter, Activity activity, String sdkKey, String userId, String zoneId) {
		this.adapter = adapter;
		this.activity = activity;
		this.sdkKey = sdkKey;
		this.userId = userId;
		this.zoneId = zoneId;
	}

	final AppLovinAdapter adapter;

	final Activity activity;

	final String sdkKey;

	final String userId;

	final String zoneId;

	@Override
	public void run() {
		adapter.initSDK(activity, sdkKey, userId);

		if (adapter.isSdkInitialized) {
			adapter.loadInterstitial(zoneId);
		}
	}
}
