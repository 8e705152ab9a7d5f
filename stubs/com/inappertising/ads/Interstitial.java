/*
 * Stand-in for the ad SDK (com.inappertising.ads), which is not served: a plain replacement with
 * only the members this app calls. The fullscreen ad of one request and its listener.
 */
package com.inappertising.ads;

import android.content.Context;
import android.util.Log;

import com.inappertising.ads.ad.AdParameters;
import com.inappertising.ads.ad.models.InterstitialAd;

public class Interstitial {

    public interface InterstitialListener {
        void onAdLoaded(InterstitialAd interstitialAd);

        void onAdLoadFailed(ErrorCode errorCode);

        void onAdReady(InterstitialAd interstitialAd);

        void onAdReadyFailed(ErrorCode errorCode);

        void onDismiss(InterstitialAd interstitialAd);

        void onAdClick(InterstitialAd interstitialAd);
    }

    public enum ErrorCode {
    }

    /**
     * The latest request; SDKManager preloads and shows it.
     */
    static Interstitial current;

    InterstitialListener listener;

    public static Interstitial get(Context context, AdParameters parameters) {
        Log.i("Interstitial", "request " + parameters);
        current = new Interstitial();
        return current;
    }

    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }
}
