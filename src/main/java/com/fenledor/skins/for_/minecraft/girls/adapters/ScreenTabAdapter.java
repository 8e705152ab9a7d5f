/*
 * Supplies a ViewPager with one fragment per TabItem of a pager screen, made on demand as the user
 * swipes. The state adapter may destroy off-screen pages and keep only their saved state. The
 * host's listener is handed to list pages so that their taps can change screens.
 */
package com.fenledor.skins.for_.minecraft.girls.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.fenledor.skins.for_.minecraft.girls.db.tables.elements.TabItem;
import com.fenledor.skins.for_.minecraft.girls.fragmets.ListFragment;
import com.fenledor.skins.for_.minecraft.girls.fragmets.RssFragment;
import com.fenledor.skins.for_.minecraft.girls.interfaces.FragmentListener;

import java.util.List;

/**
 * One page per tab: an RSS feed for a tab of type "rss", the tab's items otherwise. The tab's name
 * is its title.
 */
public class ScreenTabAdapter extends FragmentStatePagerAdapter {

    private final List<TabItem> tabs;
    private final FragmentListener listener;

    public ScreenTabAdapter(FragmentManager fm, List<TabItem> tabs, FragmentListener listener) {
        super(fm);
        this.tabs = tabs;
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        TabItem tab = tabs.get(position);
        if ("rss".equals(tab.getType())) {
            return RssFragment.newInstance(tab);
        }
        // Feed pages are built without the listener; only list pages receive it.
        return ListFragment.newInstance(tab, listener);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getName().getText();
    }
}
