/*
 * Fetches an RSS feed off the main thread with AsyncTask, parses it with RSSParser, and hands the
 * entries to an IAsyncTask callback on the main thread. A failure during the background step is
 * stored in a field and turns the outcome into a connection callback instead.
 */
package com.fenledor.skins.for_.minecraft.girls.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.fenledor.skins.for_.minecraft.girls.interfaces.IAsyncTask;
import com.fenledor.skins.for_.minecraft.girls.models.rss.RSSEntry;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.xml.sax.InputSource;

public class RssAsyncTask extends AsyncTask<Void, Void, List<RSSEntry>> {
    private String urlStr;
    private IAsyncTask asyncTask;
    /**
     * doInBackground sets this field and onPostExecute reads it. AsyncTask runs onPostExecute
     * after doInBackground returns, so the value is seen.
     */
    private Exception exception = null;
    private Context context;

    private RSSParser parser;
    private URL url;

    public RssAsyncTask() {

    }

    /**
     * Supplies the URL, the callback and a context, which the no-argument constructor leaves null.
     */
    public RssAsyncTask(String urlStr, IAsyncTask asyncTask, Context context) {
        this.urlStr = urlStr;
        this.asyncTask = asyncTask;
        this.context = context;
    }

    @Override
    protected List<RSSEntry> doInBackground(Void... params) {
        List<RSSEntry> rssEntryList = null;
        try {
            parser = new RSSParser();
            url = new URL(urlStr);
            // try-with-resources closes the stream even when parsing throws.
            try (InputStream stream = url.openStream()) {
                rssEntryList = parser.parse(new InputSource(stream));
            }
        } catch (Exception e) {
            exception = e;
        }
        return rssEntryList;
    }

    @Override
    protected void onPostExecute(List<RSSEntry> rssEntryList) {
        // A null exception means the parse completed, and the callback receives whatever list the
        // parser returned.
        if(exception == null) {
            asyncTask.onLoadFinished(rssEntryList);
        } else {
            asyncTask.onConnectionInternet();
        }
    }

}
