package com.fenledor.skins.for_.minecraft.girls.interfaces;

import com.fenledor.skins.for_.minecraft.girls.models.rss.RSSEntry;

import java.util.List;

/**
 * Callback of RssAsyncTask, on the UI thread.
 */
public interface IAsyncTask {

    void onLoadFinished(List<RSSEntry> rssEntryList);

    void onConnectionInternet();
}
