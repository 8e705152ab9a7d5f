/*
 * Static facade over one interstitial-ad loader that keeps a preloaded ad ready to show.
 * preloadFullscreenAd stores the context and starts a preload. The ad SDK then calls back into the
 * loader, which marks an ad ready or schedules a retry. showFullscreenAd shows only a ready ad and
 * then preloads the next one at once, so a single preload call keeps the cycle going.
 */
package com.fenledor.skins.for_.minecraft.girls.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.inappertising.ads.Interstitial;
import com.inappertising.ads.SDKManager;
import com.inappertising.ads.ad.models.InterstitialAd;

public class SDKUtils {
    /**
     * The loader reads this shared context and casts it to Activity on each preload and show, so
     * it must be an Activity.
     */
    private static Context mContext;
    /**
     * One loader for the whole process, created when the class loads.
     */
    static private FullscreenLoader loader = new FullscreenLoader();

    public static void preloadFullscreenAd(Context context) {
        mContext = context;
        loader.preloadFullscreenAd();
    }

    public static boolean isReady() {
        return loader.isReady();
    }

    public static void showFullscreenAd() {
        loader.showFullscreenAd();
    }

    private static class FullscreenLoader implements Interstitial.InterstitialListener {
        /**
         * Static, so every loader instance shares this flag. Each preload sets it false, and only
         * onAdReady sets it true.
         */
        private static boolean isReady = false;

        public boolean isReady() {
            return isReady;
        }

        public void preloadFullscreenAd() {
            isReady = false;
            // The listener is registered before the preload is requested, so the ready and failure
            // callbacks for this preload reach this loader.
            Interstitial.get(mContext, DeviceUtils.getAdFullscreenParams(mContext)).setListener(this);
            SDKManager.get().preloadFullscreenAd((Activity) mContext);
        }

        public void showFullscreenAd() {
            // Without a ready ad, the call does nothing. After a show, the immediate preload sets
            // isReady back to false until the next onAdReady.
            if (isReady) {
                SDKManager.get().showFullscreenAd((Activity) mContext);
                preloadFullscreenAd();
            }
        }

        /**
         * Only onAdReady and onAdReadyFailed change state, so a load failure reported here
         * schedules no retry.
         */
        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {

        }

        @Override
        public void onAdLoadFailed(Interstitial.ErrorCode errorCode) {

        }

        @Override
        public void onAdReady(InterstitialAd interstitialAd) {
            isReady = true;
        }

        @Override
        public void onAdReadyFailed(Interstitial.ErrorCode errorCode) {
            // Retry preloading after 30 seconds
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    preloadFullscreenAd();
                }
            };
            // The no-argument Handler binds to the Looper of the thread delivering this callback,
            // and 30000 ms is the delay. Each failure schedules one more attempt, so retries
            // continue until an ad becomes ready.
            new Handler().postDelayed(runnable, 30000);
        }

        @Override
        public void onDismiss(InterstitialAd interstitialAd) {

        }

        @Override
        public void onAdClick(InterstitialAd interstitialAd) {

        }
    }
}
