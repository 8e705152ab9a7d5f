/*
 * Builds a VideoView as the whole layout, sets the URI parsed from the intent and calls start
 * straight away. The view begins playing once the stream is prepared.
 */
package com.fenledor.skins.for_.minecraft.girls.activities;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the video link of extra "videoLink", with playback controls.
 */
public class VideoPlayerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("videoLink")));
        videoView.start();
    }
}
