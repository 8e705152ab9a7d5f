/*
 * Builds ad request parameters from app string resources, with one set for a banner placement and
 * one for a fullscreen placement. The two builders read the same resources and use the same size
 * and scale-to-fit settings. Only the placement key tells the requests apart.
 */
package com.fenledor.skins.for_.minecraft.girls.utils;

import android.content.Context;

import com.inappertising.ads.ad.AdParameters;
import com.inappertising.ads.ad.AdParametersBuilder;
import com.inappertising.ads.ad.AdSize;
import com.fenledor.skins.for_.minecraft.girls.R;

public class DeviceUtils {

    /**
     * Uses the banner placement key r_game, and each call builds a fresh parameter object from the
     * resources.
     */
    public static AdParameters getAdParams(Context context) {
        return new AdParametersBuilder()
                .setAppKey(context.getString(R.string.app_key))
                .setAffId(context.getString(R.string.aff_id))
                .setPlacementKey("r_game")
                .setPublisherId(context.getString(R.string.user_id))
                .setMarket(context.getString(R.string.market))
                .setCreatedDate(context.getString(R.string.created_date))
                .setScaleToFit(true)
                .setSize(AdSize.SMART_BANNER)
                .build();
    }
    /**
     * Reads the same resources as getAdParams but uses the placement key ir_game, including the
     * same SMART_BANNER size setting.
     */
    public static AdParameters getAdFullscreenParams(Context context) {
        return new AdParametersBuilder()
                .setAppKey(context.getString(R.string.app_key))
                .setAffId(context.getString(R.string.aff_id))
                .setPlacementKey("ir_game")
                .setPublisherId(context.getString(R.string.user_id))
                .setMarket(context.getString(R.string.market))
                .setCreatedDate(context.getString(R.string.created_date))
                .setScaleToFit(true)
                .setSize(AdSize.SMART_BANNER)
                .build();
    }
}
