/*
 * Drives the loading state of an IBaseView that hosts a web view, using the web view's load
 * callbacks. A load start clears isError and shows the progress bar. An error sets isError and
 * reports it. Finish dismisses the progress only if no error occurred. Progress above 95 also runs
 * the finish logic, and progress above 90 hides the bar. Titles are forwarded to views that
 * implement IWebView. The view is held weakly and re-read on each callback.
 */
package com.pribevan.web.weblistener;

import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;

import com.pribevan.mvp.view.IBaseView;
import com.pribevan.utils.Utils;
import com.pribevan.view.webview.IBaseWebView;
import com.pribevan.view.webview.OnWebViewLoadListener;
import com.pribevan.web.IProgressWebView;
import com.pribevan.web.IWebView;

import java.lang.ref.WeakReference;

public class NewsWebLoadListener<V extends IBaseView> extends OnWebViewLoadListener {
    public final WeakReference<V> wrf;
    /**
     * Set by onLoadUrlErrorCode, cleared by onLoadUrlStart, and read by onLoadUrlFinish so a
     * failed load keeps its error state instead of a plain dismiss.
     */
    public boolean isError;
    private boolean isHtml;

    public NewsWebLoadListener(WeakReference<V> reference) {
        // A listener built without a flag defaults html to true.
        this(reference, true);
    }

    public NewsWebLoadListener(WeakReference<V> reference, boolean html) {
        wrf = reference;
        isHtml = html;
    }

    public static <V extends IBaseView> NewsWebLoadListener get(V v, boolean html) {
        return new NewsWebLoadListener<>(Utils.weakRef(v), html);
    }

    public NewsWebLoadListener(V mActivity) {
        this(Utils.weakRef(mActivity));
    }

    /**
     * Returns null unless the view implements IProgressWebView, in which case the progress
     * callbacks do nothing.
     */
    private ProgressBar getProgressBar() {
        IBaseView v = wrf.get();
        if (v instanceof IProgressWebView) {
            return ((IProgressWebView) v).getProgressBar();
        }
        return null;
    }

    @Override
    public void onLoadUrlErrorCode(IBaseWebView webview, int error_code) {
        isError = true;
        if (wrf.get() != null) {
            wrf.get().disMissProgressError("网页加载失败", error_code);
        }
    }

    @Override
    public void onLoadUrlFinish(IBaseWebView webView, String title) {
        IBaseView v = wrf.get();
        if (!isError && v != null) {
            (v).disMissProgress();
        }
        // Before Android M, the title is also pushed from here using webView.getTitle(), rather
        // than the title argument passed in.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (v instanceof IWebView) {
                ((IWebView) v).onLoadUrlTitle(webView, webView.getTitle());
            }
        }
    }

    @Override
    public void onLoadUrlProgress(IBaseWebView webView, int newProgress) {
        ProgressBar bar = getProgressBar();
        if (bar != null) {
            // For example, progress 96 runs the finish logic, sets the bar to 96 and hides it; 92
            // sets the bar to 92 and hides it; 80 only updates the bar. Each update above 95 runs
            // the finish logic again.
            if (newProgress > 95) {
                onLoadUrlFinish(webView, webView.getUrl());
            }
            if (bar.getVisibility() == View.VISIBLE) {
                bar.setProgress(newProgress);
            }
            if (newProgress > 90) {
                Utils.setVisibilityIfChanged(bar, View.GONE);
            }
        }
    }

    @Override
    public void onLoadUrlStart(IBaseWebView webView, String url) {
        isError = false;
        ProgressBar bar = getProgressBar();
        if (bar != null) {
            Utils.setVisibilityIfChanged(bar, View.VISIBLE);
        }
    }

    @Override
    public void onLoadUrlTitle(IBaseWebView webView, String title) {
        if (wrf.get() instanceof IWebView) {
            ((IWebView) wrf.get()).onLoadUrlTitle(webView, title);
        }
    }
}
