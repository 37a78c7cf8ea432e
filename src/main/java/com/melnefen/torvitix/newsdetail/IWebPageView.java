package com.melnefen.torvitix.newsdetail;

import android.view.View;

/**
 * A screen holding a web page, as its WebViewClient and WebChromeClient drive it: the page and
 * its progress, and a video played full screen.
 */
public interface IWebPageView {
    void hindProgressBar();

    void showWebView();

    void hindWebView();

    void startProgress();

    void progressChanged(int newProgress);

    void addImageClickListener();

    void fullViewAddView(View view);

    void showVideoFullView();

    void hindVideoFullView();

    void pageOnFinish();

    void pageStart();
}
