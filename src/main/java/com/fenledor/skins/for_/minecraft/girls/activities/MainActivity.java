/*
 * Hosts every screen of the app in R.id.container and is the FragmentListener that fragments and
 * adapters call to move between screens. A fresh start makes sure the database holds content,
 * shows the first stored screen and then the privacy notice. On recreation the fragment manager
 * restores the shown fragment, so that work is skipped. changeFragment builds the fragment from
 * the requested type and the stored screen, then commits the replacement.
 */
package com.fenledor.skins.for_.minecraft.girls.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.fenledor.skins.for_.minecraft.girls.R;
import com.fenledor.skins.for_.minecraft.girls.db.ContentLoader;
import com.fenledor.skins.for_.minecraft.girls.db.factory.HelperFactory;
import com.fenledor.skins.for_.minecraft.girls.db.tables.screens.Screen;
import com.fenledor.skins.for_.minecraft.girls.fragmets.ListFragment;
import com.fenledor.skins.for_.minecraft.girls.fragmets.PagerFragment;
import com.fenledor.skins.for_.minecraft.girls.fragmets.RssFragment;
import com.fenledor.skins.for_.minecraft.girls.interfaces.FragmentListener;
import com.fenledor.skins.for_.minecraft.girls.utils.SDKUtils;
import com.fenledor.skins.for_.minecraft.girls.utils.SecurityDialog;

import java.sql.SQLException;

/**
 * The start: fills the database from the shipped content on first start, shows the first screen
 * and the privacy notice, and swaps screens for the fragments.
 */
public class MainActivity extends AppCompatActivity implements FragmentListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The ad is preloaded here so that a later move in changeFragment can show it.
        SDKUtils.preloadFullscreenAd(this);
        if (savedInstanceState == null) {
            try {
                // Must run before the query below, because on an empty database it creates the
                // screens that get(0) reads. If the list is still empty, get(0) throws and the
                // catch only prints it. The container then stays empty, but the dialog below still
                // shows.
                ContentLoader.loadIfEmpty(this);
                Screen first = HelperFactory.getHelper().getScreenDao().getAllScreens().get(0);
                // false: the first screen gets no back-stack entry, so Back from it leaves the
                // activity, and no ad is shown for it.
                changeFragment(first.getScreenId(), false, "", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            new AlertDialog.Builder(this)
                    .setView(SecurityDialog.getView(this))
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }

    /**
     * Replaces the shown screen; one put on the back stack is a move, which shows a fullscreen ad
     * when one is ready.
     */
    @Override
    public void changeFragment(String screenId, boolean addToBackStack, String type, String url) {
        Fragment fragment;
        // Feed pages need no database row: screenId is ignored and url is the feed address.
        if ("rss".equals(type)) {
            fragment = RssFragment.newInstance(url);
        } else {
            try {
                Screen screen = HelperFactory.getHelper().getScreenDao().getScreen(screenId);
                // A "pager" screen is built from the numeric row id, not from screenId; every
                // other type is built from the whole Screen object.
                if (Screen.TYPE_PAGER.equals(screen.getType())) {
                    fragment = PagerFragment.newInstance(screen.getId(), this);
                } else {
                    fragment = ListFragment.newInstance(screen, this);
                }
            } catch (SQLException e) {
                // On a failed query nothing is replaced, so the current screen stays.
                e.printStackTrace();
                return;
            }
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
            SDKUtils.showFullscreenAd();
        }
        transaction.commit();
    }
}
