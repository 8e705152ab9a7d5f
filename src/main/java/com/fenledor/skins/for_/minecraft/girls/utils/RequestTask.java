/*
 * Downloads a catalogue response on a background thread and stores the whole body as a string in a
 * static field that every instance shares. The endpoint is chosen from an integer resource when
 * load runs. execute queues load on a single-thread executor. load marks isStarted while it works,
 * so calling execute again during a load cancels that load first.
 */
package com.fenledor.skins.for_.minecraft.girls.utils;

import android.content.Context;
import android.net.Uri;

import com.inappertising.ads.utils.Close;
import com.inappertising.ads.utils.StreamUtils;
import com.fenledor.skins.for_.minecraft.girls.R;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class RequestTask {
    private final Context context;
    /**
     * Because the field is static, the last completed download by any instance is visible to all.
     * A failed load leaves the previous value in place, which is null before any success.
     */
    public static String result;
    private boolean isStarted = false;
    /**
     * With a single thread, queued loads run one after another, and the executor lives as long as
     * this instance.
     */
    private final ExecutorService threadPoolExecutor;
    private final Runnable longRunningTask;
    private Future longRunningTaskFuture;

    public RequestTask(Context context) {
        this.context = context;
        threadPoolExecutor = Executors.newSingleThreadExecutor();
        longRunningTask = new Runnable() {
            @Override
            public void run() {
                load();
            }
        };
    }

    /**
     * Requires a prior execute, because the future is null until then.
     */
    public void cancel() {
        longRunningTaskFuture.cancel(true);
        isStarted = false;
    }

    public void execute() {
        // isStarted is true only while load is running, so this cancels a load in progress before
        // the new one is queued.
        if (isStarted) {
            cancel();
        }
        longRunningTaskFuture = threadPoolExecutor.submit(longRunningTask);
    }

    protected void load() {
        isStarted = true;

        final Uri.Builder builder;
        InputStream is = null;
        // The value 1 or 2 selects a fixed JSON file. Any other value selects the app wall, with
        // type=app and incent=false appended as query parameters.
        int subApp = context.getResources().getInteger(R.integer.sub_app);

        switch (subApp) {
            case 1:
                builder = Uri.parse("http://games.catalog.example/cb2/minecraft.json").buildUpon();
                break;
            case 2:
                builder = Uri.parse("http://games.catalog.example/cb2/gta.json").buildUpon();
                break;
            default:
                builder = Uri.parse("http://wall.catalog.example:1628/appwall").buildUpon();
                builder.appendQueryParameter("type", "app");
                builder.appendQueryParameter("incent", "false");
        }

        try {
            URL url = new URL(builder.build().toString());
            is = url.openStream();
            // The whole body is read into memory, and result is replaced only if the read finishes
            // without an exception.
            result = StreamUtils.streamToString(is);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This runs on both the success and the failure path, so an opened stream is always
            // closed.
            Close.safeClose(is);
        }
        isStarted = false;
        cancel();
    }
}
