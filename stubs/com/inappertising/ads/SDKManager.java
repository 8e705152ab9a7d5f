/*
 * Stand-in for the ad SDK (com.inappertising.ads), which is not served: a plain replacement with
 * only the members this app calls. It has no network: a preload hands the latest
 * Interstitial's listener a blank ad at once, and showing one only logs.
 */
package com.inappertising.ads;

import android.app.Activity;
import android.util.Log;

import com.inappertising.ads.ad.models.InterstitialAd;

public class SDKManager {

    private static final String TAG = "SDKManager";
    private static final SDKManager INSTANCE = new SDKManager();

    public static SDKManager get() {
        return INSTANCE;
    }

    public void preloadFullscreenAd(Activity activity) {
        Log.i(TAG, "preloadFullscreenAd " + activity.getClass().getSimpleName());
        Interstitial interstitial = Interstitial.current;
        if (interstitial != null && interstitial.listener != null) {
            InterstitialAd ad = new InterstitialAd();
            interstitial.listener.onAdLoaded(ad);
            interstitial.listener.onAdReady(ad);
        }
    }

    public void showFullscreenAd(Activity activity) {
        Log.i(TAG, "showFullscreenAd " + activity.getClass().getSimpleName());
    }
}
