/*
 * Shows one web page in a WebView built in code and made the whole content of the screen. The
 * address comes from the launching intent, and the back key first steps back through the page
 * history before closing the screen.
 */
package com.ixretro.zswl.live;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixretro.zswl.activity.BaseActivity;
import com.ixretro.zswl.utils.StringUtil;
import com.ixretro.zswl.utils.WebViewUtils;

/**
 * Web page of the live/topic screens: extra "link" (or a live/topic "id" page by "type") and "title".
 */
public class WebActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // A plain WebViewClient keeps link taps inside this WebView instead of passing them to an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String title = getIntent().getStringExtra("title");
        if (StringUtil.isNotEmpty(title)) setTitle(title);
        // "link" wins when present. Otherwise an "id" extra builds the page from "type" and the
        // id: for example, type "live" and id 7 give ".../h5/live.html?id=7". The id is read as an
        // int, so an id put as another type reads back as 0.
        String url = getIntent().getStringExtra("link") != null ? getIntent().getStringExtra("link") : (getIntent().hasExtra("id") ? "http://live-portal.example/h5/" + getIntent().getStringExtra("type") + ".html?id=" + getIntent().getIntExtra("id", 0) : null);
        // With neither extra the url is null, nothing is loaded and the screen stays blank.
        if (StringUtil.isNotEmpty(url)) WebViewUtils.webloadUrl(webView, url, this);
    }

    public String getUrl() {
        return webView.getUrl();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }
}
