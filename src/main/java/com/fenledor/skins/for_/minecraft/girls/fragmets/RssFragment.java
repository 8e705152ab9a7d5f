/*
 * Loads an RSS feed in the background and lists its entries; tapping an entry opens its link with
 * ACTION_VIEW. The feed URL is the tab's value when a tab is set, and otherwise the URL passed at
 * construction. Three views swap visibility: the progress bar while loading, the refresh layout
 * holding the list after a load, and the message when offline or after a failed load. Tapping the
 * message or swiping starts a new load. RssAsyncTask reports back through the IAsyncTask callbacks
 * onLoadFinished and onConnectionInternet.
 */
package com.fenledor.skins.for_.minecraft.girls.fragmets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenledor.skins.for_.minecraft.girls.R;
import com.fenledor.skins.for_.minecraft.girls.adapters.RssListAdapter;
import com.fenledor.skins.for_.minecraft.girls.db.factory.HelperFactory;
import com.fenledor.skins.for_.minecraft.girls.db.tables.elements.TabItem;
import com.fenledor.skins.for_.minecraft.girls.interfaces.IAsyncTask;
import com.fenledor.skins.for_.minecraft.girls.models.rss.RSSEntry;
import com.fenledor.skins.for_.minecraft.girls.utils.RSSParser;
import com.fenledor.skins.for_.minecraft.girls.utils.RssAsyncTask;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class RssFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, IAsyncTask {
    private static final String TAG_TAB_ID = "tabId";
    private ListView listView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private List<RSSEntry> result;
    private static RSSParser parser;
    private RssListAdapter arrayAdapter;
    private ProgressBar progress;
    private TextView message;
    private TabItem tab;
    /**
     * Used only when no tab is set, because parseFeed overwrites it with the tab's value.
     */
    private String url;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a tab id is saved; a fragment built from a URL saves nothing and relies on being
        // retained.
        if (tab != null) {
            outState.putString(TAG_TAB_ID, tab.getIdTabItem());
        }
    }

    public RssFragment() {
        result = new ArrayList<>();
    }

    @SuppressLint("ValidFragment")
    public RssFragment(TabItem tab) {
        this.tab = tab;
        result = new ArrayList<>();
    }

    @SuppressLint("ValidFragment")
    public RssFragment(String url) {
        this.url = url;
        result = new ArrayList<>();
    }

    public static RssFragment newInstance(TabItem tab) {
        RssFragment rssFragment = new RssFragment(tab);
        try {
            parser = new RSSParser();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rssFragment;
    }

    public static RssFragment newInstance(String url) {
        RssFragment rssFragment = new RssFragment(url);
        try {
            parser = new RSSParser();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rssFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // URL-only fragments are retained because their URL is not in the bundle and would
        // otherwise be lost on a configuration change.
        if (tab == null) {
            setRetainInstance(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The tab is re-read by its saved id only when the field did not survive.
        if (savedInstanceState != null && tab == null) {
            String tabID = savedInstanceState.getString(TAG_TAB_ID);
            try {
                tab = HelperFactory.getHelper().getTabItemDao().getTab(tabID);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        View view = inflater.inflate(R.layout.rss_refresh_layout, null);
        message = view.findViewById(R.id.Message);
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries only when a network is available; offline taps leave the message
                // showing.
                if (isOnline(getActivity())) {
                    message.setVisibility(View.GONE);
                    progress.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    try {
                        parseFeed();
                    } catch (Exception e) {
                        Log.e("RSSimple", "Exception: " + e.getMessage());
                    }
                }
            }
        });

        this.mSwipeRefreshLayout = view.findViewById(R.id.refresh);
        this.mSwipeRefreshLayout.setOnRefreshListener(this);
        this.mSwipeRefreshLayout.setColorScheme(R.color.blue, R.color.green, R.color.yellow, R.color.red);
        progress = view.findViewById(R.id.progressBar);
        listView = view.findViewById(android.R.id.list);
        listView.setTextFilterEnabled(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Each entry's link is opened in whatever app handles ACTION_VIEW for that URI.
                String item_url = ((RSSEntry) parent.getItemAtPosition(position)).getLink();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(item_url));
                startActivity(intent);
            }
        });
        // The adapter starts empty, and onLoadFinished later swaps in the loaded entries.
        arrayAdapter = new RssListAdapter(new ArrayList(), getActivity());
        listView.setAdapter(arrayAdapter);
        // Offline shows only the message; online starts the first load at once.
        if (!isOnline(getActivity())) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            message.setVisibility(View.VISIBLE);
            view.findViewById(R.id.progressBar).setVisibility(View.GONE);
        } else {
            try {
                parseFeed();
            } catch (Exception e) {
                Log.e("RSSimple", "Exception: " + e.getMessage());
            }
        }
        // Same rule as for list screens: "image" names a mipmap resource, "color" is a parsable
        // color string, and empty values keep the default.
        if (tab != null) {
            if (!TextUtils.isEmpty(tab.getTypeBg())) {
                if (tab.getTypeBg().equals("image")) {
                    if (!TextUtils.isEmpty(tab.getValueBg())) {
                        view.setBackgroundResource(getBackgroundID(tab.getValueBg()));
                    }
                } else if (tab.getTypeBg().equals("color")) {
                    if (!TextUtils.isEmpty(tab.getValueBg())) {
                        view.setBackgroundColor(Color.parseColor(tab.getValueBg()));
                    }
                }
            }
        }
        return view;
    }

    private int getBackgroundID(String name) {
        // Returns 0 when no mipmap has that name.
        return getActivity().getResources().getIdentifier(name, "mipmap", getActivity().getPackageName());
    }

    /**
     * Rereads the tab's value on each call and builds a new task for each load, so every retry or
     * refresh fetches the current URL.
     */
    private void parseFeed() throws Exception {
        if (tab != null) {
            url = tab.getValue();
        }
        RssAsyncTask rssAsyncTask = new RssAsyncTask(url, this, getActivity());
        try {
            rssAsyncTask.execute();
        } catch (Exception e) {
            System.out.println();
        }
    }

    @Override
    public void onRefresh() {
        // The swipe indicator is cleared before this method returns, so during a load the progress
        // bar shows it as pending, not the indicator.
        mSwipeRefreshLayout.setRefreshing(true);
        if (isOnline(getActivity())) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            message.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
            try {
                parseFeed();
            } catch (Exception e) {
                Log.e("RSSimple", "Exception: " + e.getMessage());
            }
        } else {
            // Offline, the list is hidden and the message is shown so that tapping it can retry.
            mSwipeRefreshLayout.setVisibility(View.GONE);
            message.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadFinished(List<RSSEntry> rssEntryList) {
        // Replaces the adapter's entries and redraws, then shows the list in place of the progress
        // bar.
        arrayAdapter.setRessList(rssEntryList);
        arrayAdapter.notifyDataSetChanged();
        progress.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The load failed: the spinner gives way to the message, whose tap retries.
     */
    @Override
    public void onConnectionInternet() {
        progress.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.GONE);
        message.setVisibility(View.VISIBLE);
    }

    private boolean isOnline(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A connecting network counts as online, so a load can start before the connection is
        // complete.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
