/*
 * Gives a RecyclerView one platform single-line row per TabItem, showing the text of the item's
 * name. Each bind sets a new click listener that passes the bound item to the OnItemClickListener
 * given to the constructor. That listener decides where a tap leads.
 */
package com.fenledor.skins.for_.minecraft.girls.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenledor.skins.for_.minecraft.girls.db.tables.elements.TabItem;

import java.util.List;

/**
 * Rows of tab items, each showing the item's name. A tap on a row goes to the listener.
 */
public class ScreenListAdaper extends RecyclerView.Adapter<ScreenListAdaper.ViewHolder> {

    /**
     * Receives the TabItem of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(TabItem item);
    }

    private final Context context;
    /**
     * The caller's list is kept, not copied, so changes to it show only after the caller notifies
     * the adapter.
     */
    private final List<TabItem> items;
    private final OnItemClickListener listener;

    public ScreenListAdaper(Context context, List<TabItem> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // final so that the click listener captures the item bound now, not a position that may
        // mean another item after recycling.
        final TabItem item = items.get(position);
        holder.name.setText(item.getName().getText());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so a bind does not search the view tree again.
         */
        final TextView name;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(android.R.id.text1);
        }
    }
}
