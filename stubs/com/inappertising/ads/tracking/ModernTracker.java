/*
 * Stand-in for the ad SDK's tracker (com.inappertising.ads), which is not served: a plain
 * replacement with only the members this app calls. It sends nothing; it logs each event.
 */
package com.inappertising.ads.tracking;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class ModernTracker {

    public enum TrackEvent {
        INSTALL
    }

    private static ModernTracker instance;

    public static ModernTracker getInstance(Context context) {
        if (instance == null) {
            instance = new ModernTracker();
        }
        return instance;
    }

    public void sendEvent(TrackEvent event, Map<String, String> params) {
        sendEvent(event.name(), params);
    }

    public void sendEvent(String event, Map<String, String> params) {
        Log.i("ModernTracker", event + " " + params);
    }
}
