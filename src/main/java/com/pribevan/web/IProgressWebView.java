/*
 * A web page host that also exposes its loading progress bar.
 */
package com.pribevan.web;

import android.widget.ProgressBar;

/**
 * 带加载进度条的网页页面
 */
public interface IProgressWebView extends IWebView {
    ProgressBar getProgressBar();
}
