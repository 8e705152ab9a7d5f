package com.fenledor.skins.for_.minecraft.girls.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class RedirectURL {
    /**
     * Handle to the submitted task. exec sets it, and destroyThread and the main-thread callback
     * read it, so destroyThread throws NullPointerException if exec was never called.
     */
    private Future longRunningTaskFuture;
    /**
     * Null until the worker starts, then updated after each hop. It is written on the worker
     * thread and read through getResultUrl.
     */
    private String resultUrl = null;

    public void exec(final Context context, final String strUrl) {

        // Each exec call makes a new single-thread executor. It is shut down right after submit,
        // which lets the one task finish and then the thread end.
        ExecutorService threadPoolExecutor = Executors.newSingleThreadExecutor();

        Runnable longRunningTask = new Runnable() {
            @Override
            public void run() {
                // Seeding the result with the input means a response without a Location header, or
                // a failure before the first hop, still leaves a value.
                resultUrl = strUrl;
                HttpURLConnection connection;
                try {
                    URL url = new URL(strUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setInstanceFollowRedirects(false);
                    connection.connect();

                    // Follow redirects by hand until there is none left or a market:// link is reached
                    while (connection != null && connection.getHeaderField("Location") != null) {
                        String rightUrl = connection.getHeaderField("Location");
                        resultUrl = rightUrl;
                        connection.disconnect();
                        if (!rightUrl.contains("market://")) {
                            // A relative Location is resolved against the URL that answered it
                            url = new URL(url, rightUrl);
                            resultUrl = url.toString();
                            connection = (HttpURLConnection) url.openConnection();
                            connection.setInstanceFollowRedirects(false);
                            connection.connect();
                        } else {
                            connection = null;
                        }
                    }
                    // Only a connection still open after the loop is closed here, because the
                    // market branch has already disconnected its connection and set it to null.
                    if (connection != null) {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    // Any failure, such as a malformed URL or an I/O error, ends the walk, and
                    // resultUrl keeps the last URL reached before it.
                    Log.getStackTraceString(e);
                }

                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        longRunningTaskFuture.cancel(true);
                    }
                });
            }
        };

        // The field is assigned after submit, and the posted main-thread callback reads it.
        longRunningTaskFuture = threadPoolExecutor.submit(longRunningTask);
        threadPoolExecutor.shutdown();
    }

    /**
     * Overrides the stored URL, but a worker that is still running may overwrite it on its next
     * hop.
     */
    public void setResultUrl(String str) {
        resultUrl = str;
    }

    /**
     * Returns the walk's progress so far, so a caller that needs the final URL must wait for the
     * task to end.
     */
    public String getResultUrl() {
        return resultUrl;
    }

    /**
     * Requires a prior exec, since the future is null until then.
     */
    public void destroyThread() {
        longRunningTaskFuture.cancel(true);
    }
}
