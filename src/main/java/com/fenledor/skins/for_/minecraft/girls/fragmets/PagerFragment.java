/*
 * Shows one screen's tabs as ViewPager pages, with a TabLayout linked to them. The tabs are read
 * from the database by screen id, and ScreenTabAdapter builds each page's fragment with the
 * listener. The screen id is the only saved state and is restored from the bundle before the
 * query. The instance is retained across configuration changes.
 */
package com.fenledor.skins.for_.minecraft.girls.fragmets;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenledor.skins.for_.minecraft.girls.R;
import com.fenledor.skins.for_.minecraft.girls.adapters.ScreenTabAdapter;
import com.fenledor.skins.for_.minecraft.girls.db.factory.HelperFactory;
import com.fenledor.skins.for_.minecraft.girls.db.tables.elements.TabItem;
import com.fenledor.skins.for_.minecraft.girls.interfaces.FragmentListener;

import java.sql.SQLException;
import java.util.List;

public class PagerFragment extends Fragment {
    private static final String TAG_TAB_ID = "tabId";
    private FragmentListener listener;
    /**
     * Stays 0 when the no-argument constructor is used without a saved bundle, and the query then
     * runs with id 0.
     */
    private int screenID = 0;

    public PagerFragment() {
    }

    @SuppressLint("ValidFragment")
    public PagerFragment(int screenID, FragmentListener listener){
        this.screenID = screenID;
        this.listener = listener;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(TAG_TAB_ID, screenID);
    }

    public static PagerFragment newInstance(int screenID, FragmentListener listener) {
        return new PagerFragment(screenID, listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps screenID and the listener across configuration changes,
        // while the view is still rebuilt.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup viewGroup, Bundle savedInstanceState) {
        super.onCreateView(inflater, viewGroup, savedInstanceState);
        if (savedInstanceState != null) {
            // The saved id replaces the field before the query so that the restored pager shows
            // the same screen.
            screenID = savedInstanceState.getInt(TAG_TAB_ID);
        }
        View view = inflater.inflate(R.layout.screen_layout_pager, null);
        ViewPager pager = view.findViewById(R.id.screenPager);
        List<TabItem> tabs;
        try {
            tabs = HelperFactory.getHelper().getTabItemDao().getTabsFromScreen(screenID);
            // Uses the child fragment manager, so the page fragments are nested in this fragment's
            // lifecycle.
            pager.setAdapter(new ScreenTabAdapter(getChildFragmentManager(), tabs, listener));
            TabLayout tabLayout = view.findViewById(R.id.tabLayout);
            tabLayout.setupWithViewPager(pager);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return view;
    }
}
