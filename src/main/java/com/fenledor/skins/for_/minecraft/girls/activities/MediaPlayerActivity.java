/*
 * Plays a stored sound in an activity whose only view shows the sound's link. onCreate saves the
 * requested id, reads the Sound row and prepares the player off the UI thread. Playback starts in
 * the prepared callback.
 */
package com.fenledor.skins.for_.minecraft.girls.activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.fenledor.skins.for_.minecraft.girls.db.factory.HelperFactory;
import com.fenledor.skins.for_.minecraft.girls.db.tables.items.Sound;
import com.fenledor.skins.for_.minecraft.girls.sharedpreferences.SharedPrefs;

/**
 * Plays the Sound row named by extra "SONG_ID" and remembers that id. The player is released when
 * the activity ends.
 */
public class MediaPlayerActivity extends AppCompatActivity {
    private MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        setContentView(title);
        String id = getIntent().getStringExtra("SONG_ID");
        // Saved before the lookup, so the id is kept even when the lookup or playback setup fails.
        new SharedPrefs(this).setSoundID(id);
        try {
            Sound sound = HelperFactory.getHelper().getSoundDao().getSound(id);
            // The link itself is the shown title, since the row offers no other text to show.
            title.setText(sound.getValue());
            player = new MediaPlayer();
            player.setDataSource(sound.getValue());
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
            // Returns at once; start waits for the onPrepared callback, which has to be registered
            // before this call.
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // player stays null when something before its construction threw, such as a failed lookup.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}
