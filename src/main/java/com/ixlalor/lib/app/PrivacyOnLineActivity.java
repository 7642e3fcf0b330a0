package com.ixlalor.lib.app;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Shows the online privacy page whose address comes in the "url" extra. */
public class PrivacyOnLineActivity extends Activity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // Links open in this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        this.setContentView(webView);
        webView.loadUrl(this.getIntent().getStringExtra("url"));
    }
}
