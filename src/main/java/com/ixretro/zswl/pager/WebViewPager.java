/*
 * Shows a link column in a WebView created in code. The column's address is loaded the first time
 * the pager is resumed, and the WebView is paused and resumed together with the pager.
 */
package com.ixretro.zswl.pager;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixretro.zswl.bean.ClummBean;
import com.ixretro.zswl.utils.StringUtil;
import com.ixretro.zswl.utils.WebViewUtils;

/**
 * A link column (is_link = 1) shown as a web page, loaded when first shown.
 */
public class WebViewPager extends BasePager {
    private final Context context;
    private final ClummBean column;
    private final WebView webView;
    private boolean loaded;

    public WebViewPager(Context context, ClummBean column) {
        this.context = context;
        this.column = column;
        webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient());
    }

    public View getRootView() {
        return webView;
    }

    public String getUrl() {
        // linkurl is preferred. link is used when linkurl is null or empty.
        return StringUtil.isNotEmpty(column.getLinkurl()) ? column.getLinkurl() : column.getLink();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        // loaded is set only when an address exists, so a column without one checks again on every
        // resume. Once loaded, later resumes keep the page and its history instead of reloading.
        if (!loaded && StringUtil.isNotEmpty(getUrl())) {
            loaded = true;
            WebViewUtils.webloadUrl(webView, getUrl(), context);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the WebView with the pager stops its page's extra processing while the pager is
        // not in front.
        webView.onPause();
    }
}
