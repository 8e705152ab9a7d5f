/*
 * Listens for package-install broadcasts and reports installs of packages that SharedPrefs has
 * flagged as pending. When the new package is flagged true in either of two stored JSON maps, its
 * flag is cleared and one tracking event is sent through ModernTracker. The ordinary map and the
 * promo map are checked in separate blocks, so a package flagged in both sends both an INSTALL and
 * a PROMO_INSTALL event.
 */
package com.fenledor.skins.for_.minecraft.girls.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.inappertising.ads.tracking.ModernTracker;
import com.fenledor.skins.for_.minecraft.girls.analytics.AnalyticsHelper;
import com.fenledor.skins.for_.minecraft.girls.sharedpreferences.SharedPrefs;

import org.json.JSONObject;

public class AppInstallingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED") || intent.getAction().equals("android.intent.action.PACKAGE_INSTALL")) {
            SharedPrefs sharedPrefs = new SharedPrefs(context);
            try {
                // The data string has the form package:name, so the part after the colon is the
                // package name; for example, package:com.example.app gives com.example.app.
                String packageName = intent.getDataString().split(":", -1)[1];
                JSONObject all = new JSONObject(sharedPrefs.getPackages4Install());
                // getBoolean throws for a package missing from the map, so the catch block is
                // reached and nothing is sent. Clearing the flag to false means a repeated
                // broadcast for the same package sends no second event.
                if (all.getBoolean(packageName)) {
                    sharedPrefs.setPackages4Install(packageName, false);
                    ModernTracker.getInstance(context).sendEvent(ModernTracker.TrackEvent.INSTALL, AnalyticsHelper.constructParamsAppWall(context));
                }
            } catch (Exception e) {
            }

            try {
                String packageName = intent.getDataString().split(":", -1)[1];
                JSONObject all = new JSONObject(sharedPrefs.getPackages4InstallPromo());
                if (all.getBoolean(packageName)) {
                    sharedPrefs.setPackages4InstallPromo(packageName, false);
                    ModernTracker.getInstance(context).sendEvent("PROMO_INSTALL", AnalyticsHelper.constructParamsAppWall(context));
                }
            } catch (Exception e) {
            }
        }
    }
}
