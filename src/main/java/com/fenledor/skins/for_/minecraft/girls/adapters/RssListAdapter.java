/*
 * Backs a ListView with the platform's two-line row layout, one row per feed entry. Each row's id
 * is its position. setRessList replaces the backing list.
 */
package com.fenledor.skins.for_.minecraft.girls.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenledor.skins.for_.minecraft.girls.models.rss.RSSEntry;

import java.util.List;

/**
 * Rows of feed entries: the title above the date.
 */
public class RssListAdapter extends BaseAdapter {

    private List<RSSEntry> entries;
    private final Context context;

    public RssListAdapter(List<RSSEntry> entries, Context context) {
        this.entries = entries;
        this.context = context;
    }

    /**
     * Only swaps the list. No change is signalled here, so the caller must notify the list view
     * for it to redraw.
     */
    public void setRessList(List<RSSEntry> entries) {
        this.entries = entries;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public RSSEntry getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already has the two-line layout, so it is reused and only its two texts
        // are set again.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        RSSEntry entry = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(entry.getTitle());
        ((TextView) view.findViewById(android.R.id.text2)).setText(entry.getDate());
        return view;
    }
}
