package com.fenledor.skins.for_.minecraft.girls;

import android.app.Application;

import com.fenledor.skins.for_.minecraft.girls.db.factory.HelperFactory;

/**
 * Opens the database helper once for the whole process, so every activity and receiver can use
 * HelperFactory.getHelper().
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        HelperFactory.setHelper(getApplicationContext());
    }

    @Override
    public void onTerminate() {
        HelperFactory.releaseHelper();
        super.onTerminate();
    }
}
