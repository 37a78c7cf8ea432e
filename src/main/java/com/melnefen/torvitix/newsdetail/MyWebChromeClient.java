/*
 * Passes a WebView's chrome events on to an IWebPageView. Full-screen video is tracked through
 * customView: onShowCustomView hides the page, hands the video view over and turns an Activity
 * page to landscape, and onHideCustomView undoes these steps and returns to portrait. For an
 * upload field it keeps the WebView's callback and opens an image picker. The Activity must then
 * pass the picker's result to mUploadMessageForAndroid5 so the field gets its answer.
 */
package com.melnefen.torvitix.newsdetail;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The article pages' WebChromeClient: loading progress, a video going full screen (and back), and
 * the file chooser of a page's upload field, whose answer comes back through the page's
 * onActivityResult (mUploadMessage / mUploadMessageForAndroid5).
 */
public class MyWebChromeClient extends WebChromeClient {
    /**
     * Request codes the page's onActivityResult can match to send a picker result to the right
     * callback.
     */
    public static final int FILECHOOSER_RESULTCODE = 1;
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;
    private final IWebPageView page;
    private View customView;
    private CustomViewCallback customViewCallback;
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageForAndroid5;

    public MyWebChromeClient(IWebPageView page) {
        this.page = page;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        page.progressChanged(newProgress);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A second full-screen request while a video is already full screen is refused at once by
        // telling its callback that the view is hidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        if (page instanceof Activity) {
            ((Activity) page).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        page.hindWebView();
        page.fullViewAddView(view);
        customView = view;
        customViewCallback = callback;
        page.showVideoFullView();
    }

    @Override
    public void onHideCustomView() {
        // A hide request with no full-screen video is ignored.
        if (customView == null) {
            return;
        }
        if (page instanceof Activity) {
            ((Activity) page).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        customView.setVisibility(View.GONE);
        page.hindVideoFullView();
        customView = null;
        // The WebView is told the video has left full screen only after the page's full-screen
        // layer has been hidden.
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
        page.showWebView();
    }

    /**
     * True while a video is shown full screen.
     */
    public boolean inCustomView() {
        return customView != null;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        // An earlier chooser still waiting is answered with null before the new callback replaces
        // it, so that field is not left waiting.
        if (uploadMessageForAndroid5 != null) {
            uploadMessageForAndroid5.onReceiveValue(null);
        }
        uploadMessageForAndroid5 = filePathCallback;
        // Without an Activity no picker can be started; returning false leaves the chooser to the
        // WebView's default handling.
        if (!(page instanceof Activity)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The picker offers images only.
        intent.setType("image/*");
        ((Activity) page).startActivityForResult(Intent.createChooser(intent, "选择文件"), FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
        return true;
    }

    public void mUploadMessage(Intent intent, int resultCode) {
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData());
            uploadMessage = null;
        }
    }

    public void mUploadMessageForAndroid5(Intent intent, int resultCode) {
        if (uploadMessageForAndroid5 != null) {
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            // A cancelled or empty pick is answered with an empty array rather than null.
            uploadMessageForAndroid5.onReceiveValue(result == null ? new Uri[]{} : new Uri[]{result});
            // Cleared so that a later result is not delivered to the same field again.
            uploadMessageForAndroid5 = null;
        }
    }
}
