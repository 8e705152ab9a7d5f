/*
 * Passes the "youtubeID" extra unchanged to loadUrl, so the extra must hold a full address.
 * JavaScript is switched on before loading.
 */
package com.fenledor.skins.for_.minecraft.girls.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows the YouTube link of extra "youtubeID" in a web view.
 */
public class YoutubePlayerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("youtubeID"));
    }
}
