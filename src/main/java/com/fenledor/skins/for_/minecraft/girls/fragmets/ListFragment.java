/*
 * Shows a vertical list of tab items, either the tabs of a screen record read from the database or
 * the child items of a single tab, with a styled description above the list for screens. A tap is
 * routed by the item's type string. Some types are passed back to the FragmentListener, and the
 * rest start an activity for a link, HTML, a video or audio. The id of the screen or tab is saved
 * under one bundle key. When the view is rebuilt from saved state without a screen, that id is
 * looked up as both a screen and a tab.
 */
package com.fenledor.skins.for_.minecraft.girls.fragmets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenledor.skins.for_.minecraft.girls.R;
import com.fenledor.skins.for_.minecraft.girls.activities.MediaPlayerActivity;
import com.fenledor.skins.for_.minecraft.girls.activities.VideoPlayerActivity;
import com.fenledor.skins.for_.minecraft.girls.activities.WebActivity;
import com.fenledor.skins.for_.minecraft.girls.activities.YoutubePlayerActivity;
import com.fenledor.skins.for_.minecraft.girls.adapters.ScreenListAdaper;
import com.fenledor.skins.for_.minecraft.girls.db.factory.HelperFactory;
import com.fenledor.skins.for_.minecraft.girls.db.tables.elements.TabItem;
import com.fenledor.skins.for_.minecraft.girls.db.tables.items.Video;
import com.fenledor.skins.for_.minecraft.girls.db.tables.options.TextOptions;
import com.fenledor.skins.for_.minecraft.girls.db.tables.screens.Screen;
import com.fenledor.skins.for_.minecraft.girls.interfaces.FragmentListener;
import com.fenledor.skins.for_.minecraft.girls.utils.VideoUtils;
import com.fenledor.skins.for_.minecraft.girls.widgets.DividerItemDecoration;

import java.sql.SQLException;
import java.util.List;

public class ListFragment extends Fragment implements ScreenListAdaper.OnItemClickListener {
    /**
     * The same key holds a screen id or a tab id, so a restored fragment cannot tell which one it
     * had and tries both lookups.
     */
    private static final String TAG_TAB_ID = "tabId";
    /**
     * Extra key under which the media player activity receives the item's value for audio or music
     * taps.
     */
    private static String SONG_ID = "SONG_ID";

    private FragmentListener listener;
    private TabItem tab;
    private Screen screen = null;

    /**
     * With this constructor, tab, screen and listener all start null, so state comes only from
     * onAttach and the saved bundle.
     */
    public ListFragment() {
    }

    /**
     * The system recreates fragments through the no-argument constructor, so these fields hold
     * only for the first instance, and recreation depends on the saved id.
     */
    @SuppressLint("ValidFragment")
    public ListFragment(TabItem tab, FragmentListener listener) {
        this.tab = tab;
        this.listener = listener;
    }

    @SuppressLint("ValidFragment")
    public ListFragment(Screen screen, FragmentListener listener) {
        this.screen = screen;
        this.listener = listener;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Screen takes priority when both are set; the else branch needs tab to be non-null.
        if (screen != null) {
            outState.putString(TAG_TAB_ID, screen.getScreenId());
        } else {
            outState.putString(TAG_TAB_ID, tab.getIdTabItem());
        }
    }

    public static ListFragment newInstance(Screen screen, FragmentListener listener) {
        return new ListFragment(screen, listener);
    }

    public static ListFragment newInstance(TabItem tab, FragmentListener listener) {
        return new ListFragment(tab, listener);
    }

    /**
     * The listener is never saved, and a retained instance outlives its activity, so each attach
     * takes the host that implements FragmentListener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentListener) {
            listener = (FragmentListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fragment built without a tab is retained. A retained instance keeps its screen
        // field across configuration changes.
        if (tab == null) {
            setRetainInstance(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup viewGroup, Bundle savedInstanceState) {
        super.onCreateView(inflater, viewGroup, savedInstanceState);
        // A retained instance keeps its screen, so the database is queried only when no screen
        // survived.
        if (savedInstanceState != null) {
            String ID = savedInstanceState.getString(TAG_TAB_ID);
            if (screen == null) {
                try {
                    // The id may name either record type, so both DAOs are asked with it and each
                    // result fills its own field.
                    screen = HelperFactory.getHelper().getScreenDao().getScreen(ID);
                    tab = HelperFactory.getHelper().getTabItemDao().getTab(ID);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
        // Inflated with a null parent, so the XML root's layout params are not resolved against a
        // container.
        View view = inflater.inflate(R.layout.screen_layout_list, null);
        TextView description = view.findViewById(R.id.textDescription);
        if (screen != null) {
            try {
                // Hides the description when the screen has no text options.
                initText(description, screen.getTextDescription());
                // "image" looks up a mipmap by name, "color" parses a string such as "#FF0000",
                // and any other type keeps the default background; a malformed color throws
                // IllegalArgumentException, which the SQLException catch does not handle.
                if (!TextUtils.isEmpty(screen.getTypeBgDescription())) {
                    if (screen.getTypeBgDescription().equals("image")) {
                        if (!TextUtils.isEmpty(screen.getValueBgDescription())) {
                            description.setBackgroundResource(getBackgroundID(screen.getValueBgDescription()));
                        }
                    } else if (screen.getTypeBgDescription().equals("color")) {
                        if (!TextUtils.isEmpty(screen.getValueBgDescription())) {
                            description.setBackgroundColor(Color.parseColor(screen.getValueBgDescription()));
                        }
                    }
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        RecyclerView mRecyclerView = view.findViewById(R.id.screenRecyclerView);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 25));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        List<TabItem> items;
        // Screen tabs come from the DAO by numeric screen id; otherwise the tab's own items are
        // used; with neither set, no adapter is attached and the list is empty.
        if (screen != null) {
            try {
                items = HelperFactory.getHelper().getTabItemDao().getTabsFromScreen(screen.getId());
                mRecyclerView.setAdapter(new ScreenListAdaper(getActivity(), items, this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tab != null) {
            try {
                items = tab.getItems();
                mRecyclerView.setAdapter(new ScreenListAdaper(getActivity(), items, this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return view;
    }

    /**
     * getIdentifier returns 0 when no mipmap has that name, and a background resource of 0 removes
     * the background.
     */
    private int getBackgroundID(String name) {
        return getResources().getIdentifier(name, "mipmap", getActivity().getPackageName());
    }

    /**
     * Null options hide the view; otherwise the text is shown, and the color and the font (an
     * asset path) are applied only when they are non-empty.
     */
    private void initText(TextView text, TextOptions options) throws SQLException {
        if (options == null) {
            text.setVisibility(View.GONE);
        } else {
            text.setVisibility(View.VISIBLE);
            text.setText(options.getText().getText());
            if (!TextUtils.isEmpty(options.getColor())) {
                text.setTextColor(Color.parseColor(options.getColor()));
            }
            if (!TextUtils.isEmpty(options.getFont())) {
                Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(), options.getFont());
                text.setTypeface(myTypeface);
            }
        }
    }

    @Override
    public void onItemClick(TabItem item) {
        // The type must be non-null, since equals is called on it; an unmatched type falls to the
        // last branch.
        if (item.getType().equals("rss")) {
            // "rss" hands the item's value to the listener as the feed argument.
            listener.changeFragment("", true, "rss", item.getValue());
        } else if (item.getType().equals("url")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(item.getValue()));
            // With no app to handle ACTION_VIEW for the URI, startActivity throws
            // ActivityNotFoundException, which is not caught here.
            startActivity(intent);
        } else if (item.getType().equals("html")) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("html", item.getValue());
            startActivity(intent);
        } else if (item.getType().equals("video")) {
            try {
                // For video the value is a video record id; a failed lookup or missing record ends
                // in the catch, and the tap does nothing.
                Video video = HelperFactory.getHelper().getVideoDao().getVideo(item.getValue());
                // YouTube links go to the YouTube player, and any other link goes to the generic
                // video player.
                if (VideoUtils.isYoutubeLink(video.getValue())) {
                    Intent intent = new Intent(getActivity(), YoutubePlayerActivity.class);
                    intent.putExtra("youtubeID", video.getValue());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                    intent.putExtra("videoLink", video.getValue());
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getType().equals("audio") || item.getType().equals("music")) {
            Intent intent = new Intent(getActivity(), MediaPlayerActivity.class);
            intent.putExtra(SONG_ID, item.getValue());
            getActivity().startActivity(intent);
        } else {
            // Any other type passes its value to the listener as the target of the fragment
            // change.
            listener.changeFragment(item.getValue(), true, "", "");
        }
    }
}
