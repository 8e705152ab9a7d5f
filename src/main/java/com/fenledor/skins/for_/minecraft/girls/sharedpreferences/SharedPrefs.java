/*
 * Wraps one private SharedPreferences file that stores a sound identifier and two JSON objects
 * mapping package names to booleans, one for ordinary installs and one for promo installs. Each
 * map setter reads the whole stored JSON string, puts one key, and writes the string back. The
 * getters return the raw string, which callers parse themselves.
 */
package com.fenledor.skins.for_.minecraft.girls.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

public class SharedPrefs {

    private static final String APP_SHARED_PREFS = SharedPrefs.class.getSimpleName();
    private static final String MUSIC_NAME = "MUSIC_NAME";
    private static final String PACKAGES = "PACKAGES";
    private static final String PACKAGES_PROMO = "PACKAGES_PROMO";
    /**
     * This handle is static, so each new instance replaces the one shared by all instances, and
     * every method reads through whichever was set last.
     */
    static SharedPreferences sPref;

    public SharedPrefs(Context context) {
        sPref = context.getSharedPreferences(APP_SHARED_PREFS, Context.MODE_PRIVATE);
    }

    public void setSoundID(String id) {
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString(MUSIC_NAME, id);
        // commit writes synchronously, unlike the apply used for the package maps.
        ed.commit();
    }

    public String getSoundID() {
        return sPref.getString(MUSIC_NAME, "");
    }

    public void setPackages4Install(String packageName, boolean status) {
        try {
            JSONObject all = new JSONObject(getPackages4Install());
            // put replaces any earlier status under the same name, so each package keeps a single
            // entry. If parsing or put fails, the exception is swallowed and the stored map is
            // left unchanged.
            all.put(packageName, status);
            SharedPreferences.Editor ed = sPref.edit();
            ed.putString(PACKAGES, all.toString());
            ed.apply();
        } catch (Exception e) {
        }
    }

    public String getPackages4Install() {
        // The default is an empty JSON object, so a store with nothing saved parses to an empty
        // map instead of failing.
        return sPref.getString(PACKAGES, "{}");
    }

    public void setPackages4InstallPromo(String packageName, boolean status) {
        try {
            JSONObject all = new JSONObject(getPackages4InstallPromo());
            all.put(packageName, status);
            SharedPreferences.Editor ed = sPref.edit();
            ed.putString(PACKAGES_PROMO, all.toString());
            ed.apply();
        } catch (Exception e) {
        }
    }

    public String getPackages4InstallPromo() {
        return sPref.getString(PACKAGES_PROMO, "{}");
    }
}
