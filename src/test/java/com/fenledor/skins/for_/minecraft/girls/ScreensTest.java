/*
 * Drives MainActivity's first screen and the screens reached from it, reading rows from the
 * on-screen RecyclerView after forcing a layout. Each test gets a fresh activity from start. tap
 * clicks a row of whatever fragment is in the container, runs the main looper and returns the next
 * started intent, which is null when the click only swapped fragments. The expected row names,
 * colours and links are those of the content the app shows at launch.
 */
package com.fenledor.skins.for_.minecraft.girls;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenledor.skins.for_.minecraft.girls.activities.MainActivity;
import com.fenledor.skins.for_.minecraft.girls.activities.MediaPlayerActivity;
import com.fenledor.skins.for_.minecraft.girls.activities.VideoPlayerActivity;
import com.fenledor.skins.for_.minecraft.girls.activities.WebActivity;
import com.fenledor.skins.for_.minecraft.girls.activities.YoutubePlayerActivity;
import com.fenledor.skins.for_.minecraft.girls.fragmets.ListFragment;
import com.fenledor.skins.for_.minecraft.girls.fragmets.PagerFragment;
import com.fenledor.skins.for_.minecraft.girls.fragmets.RssFragment;
import com.fenledor.skins.for_.minecraft.girls.utils.SDKUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * Robolectric does not lay views out on its own, so the list is measured and laid out at 480
     * by 2000 px to make the adapter bind rows. Only rows that fit in that height become children,
     * so taller rows or more rows would drop out of the result.
     */
    static List<View> rows(View screen) {
        RecyclerView list = screen.findViewById(R.id.screenRecyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    static List<String> names(List<View> rows) {
        List<String> names = new ArrayList<>();
        for (View row : rows) {
            // Each row must hold a TextView with id text1, or this throws.
            names.add(((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        }
        return names;
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Returns null when the click started no activity, as when a row opens another fragment.
     */
    private Intent tap(int row) {
        rows(shown().getView()).get(row).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstScreenShowsDescriptionItemsNoticeAndPreloadedAd() {
        TextView description = activity.findViewById(R.id.textDescription);
        assertEquals("Pick something to read, watch or listen to.", description.getText().toString());
        // The cast below needs the description's background to be a plain ColorDrawable.
        assertEquals(0xFFFFFFFF, description.getCurrentTextColor());
        assertEquals(0xFF3949AB, ((ColorDrawable) description.getBackground()).getColor());
        assertEquals(Arrays.asList("Topics", "News feed", "Website", "About", "Tutorial video", "Short clip",
                "Theme music"), names(rows(shown().getView())));
        // The fullscreen ad is expected to be preloaded by the end of setup.
        assertTrue(SDKUtils.isReady());

        // The latest dialog is the notice shown at launch; its policy link opens WebActivity with
        // the same type extra that PlayersTest uses.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.privacy_policy_text).performClick();
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("private", policy.getStringExtra("type"));
    }

    @Test
    public void eachItemTypeLeadsWhereItsClickSays() {
        // Row indexes follow the names list above: 2 Website, 3 About, 4 Tutorial video, 5 Short
        // clip, 6 Theme music.
        assertEquals("http://www.example.com/", tap(2).getDataString());
        assertTrue(tap(3).getStringExtra("html").startsWith("<h1>About</h1>"));
        Intent youtube = tap(4);
        assertEquals(YoutubePlayerActivity.class.getName(), youtube.getComponent().getClassName());
        assertEquals("https://www.youtube.com/watch?v=tutorial01", youtube.getStringExtra("youtubeID"));
        Intent clip = tap(5);
        assertEquals(VideoPlayerActivity.class.getName(), clip.getComponent().getClassName());
        assertEquals("http://media.example/clip.mp4", clip.getStringExtra("videoLink"));
        Intent music = tap(6);
        assertEquals(MediaPlayerActivity.class.getName(), music.getComponent().getClassName());
        // SONG_ID carries the sound row's key for MediaPlayerActivity to look up.
        assertEquals("sound_theme", music.getStringExtra("SONG_ID"));

        // Row 1 replaces the list with the feed fragment, and back returns to the list before the
        // next tap.
        tap(1);
        assertTrue(shown() instanceof RssFragment);
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        // Logs are cleared so the first SDKManager entry comes from opening row 0, which shows a
        // fullscreen ad.
        ShadowLog.clear();
        tap(0);
        assertTrue(shown() instanceof PagerFragment);
        // One back stack entry: the pager was pushed once on top of the list.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(ShadowLog.getLogsForTag("SDKManager").get(0).msg.startsWith("showFullscreenAd"));
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertTrue(shown() instanceof ListFragment);
        // Back on the list, all seven rows are laid out again.
        assertEquals(7, rows(shown().getView()).size());
    }

    @Test
    public void pagerScreenShowsTabsWithNestedListAndFeed() {
        tap(0);
        View pagerScreen = shown().getView();
        TabLayout tabs = pagerScreen.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Topics", tabs.getTabAt(0).getText().toString());
        assertEquals("News", tabs.getTabAt(1).getText().toString());
        ViewPager pager = pagerScreen.findViewById(R.id.screenPager);
        // instantiateItem gets each page's fragment without swiping; both must already have views.
        Fragment first = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        Fragment second = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        assertEquals(Arrays.asList("Colours", "Shapes"), names(rows(first.getView())));
        assertTrue(second instanceof RssFragment);
        assertTrue(second.getView().getBackground() != null);

        // Row 1 of the nested list is "Shapes", which opens its own link.
        rows(first.getView()).get(1).performClick();
        assertEquals("http://www.example.com/shapes", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void itemsStillMoveAfterRotationAndProcessRestore() {
        // recreate destroys and rebuilds the activity the way a configuration change does; taps
        // must still work on the new instance.
        ActivityController<MainActivity> rotated = Robolectric.buildActivity(MainActivity.class).setup();
        activity = rotated.recreate().get();
        tap(0);
        assertTrue(shown() instanceof PagerFragment);

        Bundle state = new Bundle();
        // Saving state from one activity and passing it to setup of a fresh one mirrors a restore
        // after the process was killed.
        Robolectric.buildActivity(MainActivity.class).setup().saveInstanceState(state);
        activity = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        tap(0);
        assertTrue(shown() instanceof PagerFragment);
    }
}
