/*
 * Stand-in for the ad SDK's utilities (com.inappertising.ads), which are not served: only the
 * member this app calls.
 */
package com.inappertising.ads.utils;

import java.io.Closeable;
import java.io.IOException;

public class Close {

    /**
     * Closes the stream if there is one, ignoring errors.
     */
    public static void safeClose(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
