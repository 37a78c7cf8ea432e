/*
 * Shows one link in a full-screen WebView, with the screen title taken from the extras. The back
 * key walks the page history before leaving the screen.
 */
package com.ixretro.zswl.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixretro.zswl.activity.BaseActivity;
import com.ixretro.zswl.utils.StringUtil;
import com.ixretro.zswl.utils.WebViewUtils;

/**
 * A service (life) link shown as a web page: extras "link" and "title".
 */
public class LifeDetailActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // A plain WebViewClient keeps clicked links loading inside this WebView rather than
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String title = getIntent().getStringExtra("title");
        if (StringUtil.isNotEmpty(title)) setTitle(title);
        String url = getIntent().getStringExtra("link");
        // Without a link the page stays blank.
        if (StringUtil.isNotEmpty(url)) WebViewUtils.webloadUrl(webView, url, this);
    }

    /**
     * Returns the page shown now, which differs from "link" after navigation or redirects. webView
     * is set in onCreate, so call this only afterwards.
     */
    public String getUrl() {
        return webView.getUrl();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }
}
