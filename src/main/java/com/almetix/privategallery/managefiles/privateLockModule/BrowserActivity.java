/*
 * Simple page viewer. Both the title text and the address to load come from the launching intent's
 * extras.
 */
package com.almetix.privategallery.managefiles.privateLockModule;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import base.HostActivity;

import com.almetix.privategallery.managefiles.R;

/** Shows the page at extra "url" under extra "title". */
public class BrowserActivity extends HostActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webView);
        // With a WebViewClient set, links followed on the page load inside this WebView rather
        // than being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
