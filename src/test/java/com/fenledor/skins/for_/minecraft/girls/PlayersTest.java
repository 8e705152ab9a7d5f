/*
 * Opens each player activity with a single intent extra and checks, through Robolectric shadows,
 * what its root view was told to load or play. start builds and runs an activity and returns the
 * controller so a test can destroy it later. content returns the first child of the content frame,
 * which each test casts to the player view it expects.
 */
package com.fenledor.skins.for_.minecraft.girls;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.VideoView;

import com.fenledor.skins.for_.minecraft.girls.activities.MediaPlayerActivity;
import com.fenledor.skins.for_.minecraft.girls.activities.VideoPlayerActivity;
import com.fenledor.skins.for_.minecraft.girls.activities.WebActivity;
import com.fenledor.skins.for_.minecraft.girls.activities.YoutubePlayerActivity;
import com.fenledor.skins.for_.minecraft.girls.db.factory.HelperFactory;
import com.fenledor.skins.for_.minecraft.girls.db.tables.items.Sound;
import com.fenledor.skins.for_.minecraft.girls.sharedpreferences.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    /**
     * setup takes the activity through create, start and resume, so its views and playback are in
     * place when it returns.
     */
    static <T extends Activity> ActivityController<T> start(Class<T> type, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value);
        return Robolectric.buildActivity(type, intent).setup();
    }

    static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void webActivityShowsGivenMarkupOrThePolicy() {
        // The markup must reach loadDataWithBaseURL unchanged.
        WebView page = (WebView) content(start(WebActivity.class, "html", "<p>hi</p>").get());
        assertEquals("<p>hi</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);

        // With type "private" and no markup, the page is the bundled policy; the two contains
        // checks pin down which policy text is shown.
        WebView policy = (WebView) content(start(WebActivity.class, "type", "private").get());
        String html = shadowOf(policy).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("Showcase Login"));
        assertFalse(html.contains("MobiArt"));
    }

    @Test
    public void videoPlayersGetTheirLinks() {
        VideoView video = (VideoView) content(start(VideoPlayerActivity.class, "videoLink", "http://v/clip.mp4").get());
        ShadowVideoView shadow = shadowOf(video);
        assertEquals("http://v/clip.mp4", shadow.getVideoURIString());
        // START means start was called on the view after the URI was set.
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());

        // The youtubeID extra here holds a full URL, and the WebView must load it exactly as
        // given.
        WebView youtube = (WebView) content(start(YoutubePlayerActivity.class, "youtubeID", "https://youtu.be/abc").get());
        assertEquals("https://youtu.be/abc", shadowOf(youtube).getLastLoadedUrl());
    }

    @Test
    public void musicPlayerPlaysTheSoundRowAndReleasesIt() throws Exception {
        // The activity looks the sound up by key, so the row must exist before launch.
        HelperFactory.getHelper().getSoundDao().create(new Sound("theme", "http://s/theme.mp3"));
        // Registers a 1000 ms clip with no preparation delay, so the shadow player can prepare
        // this URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://s/theme.mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<MediaPlayerActivity> controller = start(MediaPlayerActivity.class, "SONG_ID", "theme");
        // Idling runs the prepared callback, after which playback starts.
        shadowOf(getMainLooper()).idle();
        // The player is a private field, read by reflection.
        MediaPlayer player = ReflectionHelpers.getField(controller.get(), "player");
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        // The key that was played is saved in preferences.
        assertEquals("theme", new SharedPrefs(controller.get()).getSoundID());
        // Destroying the activity must release the player, which the shadow reports as END.
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
