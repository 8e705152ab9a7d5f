/*
 * Immutable holder of one feed item's title, link and date as the parser read them; RSSParser
 * passes empty strings for missing parts.
 */
package com.fenledor.skins.for_.minecraft.girls.models.rss;

/**
 * One item of an RSS feed.
 */
public class RSSEntry {

    private final String title;
    private final String link;
    private final String date;

    public RSSEntry(String title, String link, String date) {
        this.title = title;
        this.link = link;
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getDate() {
        return date;
    }
}
