/*
 * Builds a WebView as the whole layout and loads a markup string into it instead of fetching a
 * page by address.
 */
package com.fenledor.skins.for_.minecraft.girls.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.fenledor.skins.for_.minecraft.girls.utils.htmls.PrivatePolicy;

/**
 * Shows markup: the privacy policy for extra type "private", else the extra "html".
 */
public class WebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // Only the exact value "private" selects the policy text; any other or missing type falls
        // back to the "html" extra.
        String html = "private".equals(getIntent().getStringExtra("type"))
                ? PrivatePolicy.getText(this) : getIntent().getStringExtra("html");
        // With a null base URL, relative links in the markup have nothing to resolve against.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
