/*
 * WebChromeClient for an activity's WebView. Progress toggles a loading view, a page's full-screen
 * video is added over the decor view while the WebView is hidden, and a file chooser request goes
 * to startActivityForResult. The activity sets webView and forwards its onActivityResult here so
 * the pending file callback gets its answer. Only one custom view and one file callback are held
 * at a time.
 */
package com.ixretro.zswl.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Chrome client of the article/web screens: hides the loading view when the page is loaded,
 * plays page videos full screen (telling the activity), and lets pages pick files.
 */
public class PaxWebChromeClient extends WebChromeClient {
    public interface WebChromeActivityCallback {
        void onEnterFullscreen();

        void onLeaveFullscreen();
    }

    /**
     * onActivityResult matches this request code to recognise the chooser's result.
     */
    public static final int FILE_CHOOSER_REQUEST = 0x51;

    private final Activity activity;
    private final View loadingView;
    /**
     * The owning screen sets this field; while it is null, full screen neither hides nor restores
     * the WebView.
     */
    public WebView webView;
    private WebChromeActivityCallback activityCallback;
    private View customView;
    private CustomViewCallback customViewCallback;
    private ValueCallback<Uri[]> filePathCallback;

    public PaxWebChromeClient(Activity activity, View loadingView) {
        this.activity = activity;
        this.loadingView = loadingView;
    }

    public void setActivityCallback(WebChromeActivityCallback callback) {
        activityCallback = callback;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Shows the loading view at any progress below 100 and hides it at 100.
        if (loadingView != null) loadingView.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A second custom view while one is showing is refused by telling the WebView at once that
        // it is hidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (webView != null) webView.setVisibility(View.GONE);
        if (activityCallback != null) activityCallback.onEnterFullscreen();
    }

    @Override
    public void onHideCustomView() {
        if (customView == null) return;
        ((ViewGroup) activity.getWindow().getDecorView()).removeView(customView);
        // The field is cleared before the callbacks, so a hide call made from inside them returns
        // early.
        customView = null;
        if (webView != null) webView.setVisibility(View.VISIBLE);
        if (customViewCallback != null) customViewCallback.onCustomViewHidden();
        if (activityCallback != null) activityCallback.onLeaveFullscreen();
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
        // A request that has had no answer yet is closed with null before the new one is kept.
        if (filePathCallback != null) filePathCallback.onReceiveValue(null);
        filePathCallback = callback;
        activity.startActivityForResult(params.createIntent(), FILE_CHOOSER_REQUEST);
        // Returning true tells WebView that the request is handled and that the callback will be
        // answered.
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_REQUEST || filePathCallback == null) return;
        // parseResult gives null on a cancelled result, which the page sees as no file chosen.
        filePathCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, data));
        filePathCallback = null;
    }
}
