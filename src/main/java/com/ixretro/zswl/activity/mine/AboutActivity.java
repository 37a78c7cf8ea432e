/*
 * Shows one fixed web page in a WebView built in code, and lets the back key step back through the
 * page's own history before leaving the screen. An optional "title" intent extra replaces the
 * screen title.
 */
package com.ixretro.zswl.activity.mine;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixretro.zswl.activity.BaseActivity;
import com.ixretro.zswl.utils.StringUtil;
import com.ixretro.zswl.utils.WebViewUtils;

/**
 * About the app (关于我们) page.
 */
public class AboutActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view uses a plain WebViewClient, so links the page opens keep loading inside this
        // view.
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String title = getIntent().getStringExtra("title");
        if (StringUtil.isNotEmpty(title)) setTitle(title);
        String url = "http://app.newsportal.example/about.html";
        if (StringUtil.isNotEmpty(url)) WebViewUtils.webloadUrl(webView, url, this);
    }

    /**
     * Returns the page the view is on now, which can differ from the start address after the user
     * follows links.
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
