/*
 * Builds string maps of analytics parameters from the app's string resources. The base map carries
 * affiliate, publisher, app key, market and creation date. The ad overload adds the ad's placement
 * key on top of it, and the app-wall variant repeats the base keys plus a fixed request type. Each
 * call returns a new HashMap, so callers can add or change entries without affecting other calls.
 */
package com.fenledor.skins.for_.minecraft.girls.analytics;

import android.content.Context;

import com.inappertising.ads.ad.AdParameters;
import com.fenledor.skins.for_.minecraft.girls.R;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsHelper {

	/**
	 * Starts from the base map and then adds "placement". adParams must not be null, since
	 * getPlacementKey is called on it.
	 */
	public static Map<String, String> constructParams(Context context,
			AdParameters adParams) {
		Map<String, String> result = constructParams(context);
		result.put("placement", adParams.getPlacementKey());

		return result;
	}

	public static Map<String, String> constructParams(Context context) {
		Map<String, String> analyticsParams = new HashMap<>();
		analyticsParams.put("aff", context.getString(R.string.aff_id));
		analyticsParams.put("pub", context.getString(R.string.user_id));
		analyticsParams.put("app", context.getString(R.string.app_key));
		analyticsParams.put("market", context.getString(R.string.market));
		analyticsParams.put("created_date",
				context.getString(R.string.created_date));

		return analyticsParams;
	}

	/**
	 * Repeats the base keys inline rather than calling constructParams(context), so a key added to
	 * one method must be added to the other by hand. "request_type" is always "appwall".
	 */
	public static Map<String, String> constructParamsAppWall(Context context) {
		Map<String, String> analyticsParams = new HashMap<>();
		analyticsParams.put("aff", context.getString(R.string.aff_id));
		analyticsParams.put("pub", context.getString(R.string.user_id));
		analyticsParams.put("app", context.getString(R.string.app_key));
		analyticsParams.put("market", context.getString(R.string.market));
		analyticsParams.put("created_date",
				context.getString(R.string.created_date));
		analyticsParams.put("request_type", "appwall");

		return analyticsParams;
	}

}
