package com.fenledor.skins.for_.minecraft.girls.db.factory;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.fenledor.skins.for_.minecraft.girls.db.DatabaseHelper;

/**
 * Holds the one DatabaseHelper of the process. The Application sets it up when the process starts
 * and releases it when the app ends.
 */
public class HelperFactory {

    private static DatabaseHelper databaseHelper;

    public static DatabaseHelper getHelper() {
        return databaseHelper;
    }

    public static void setHelper(Context context) {
        databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
    }

    public static void releaseHelper() {
        OpenHelperManager.releaseHelper();
        databaseHelper = null;
    }
}
