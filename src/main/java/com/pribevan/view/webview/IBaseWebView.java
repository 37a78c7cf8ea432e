/*
 * One contract for the app's web view across two engines, an X5 view and a system WebView. It
 * groups view basics, page loading and script calls, lifecycle, text size, touch handling inside
 * scrolling parents, file chooser results and the two owner listeners. Several types in it, such
 * as HitTestResult, ValueCallback and DownloadListener, are X5 types, so each implementation must
 * speak them whatever engine draws it.
 */
package com.pribevan.view.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

/**
 * The app's web view, whichever engine draws it ({@link BaseWebView} on X5, {@link BaseNativeWebView}
 * on the system WebView): loading, the page's scripts, its listeners, and the view calls callers
 * make on it.
 */
public interface IBaseWebView {
    // the view it is
    Context getContext();

    /**
     * This method and the view methods that follow share android.view.View's signatures, so an
     * implementation that extends a View already has them, and callers can use it as a view
     * without casting.
     */
    int getId();

    Object getTag();

    Object getTag(int key);

    void setTag(Object tag);

    void setTag(int key, Object tag);

    ViewParent getParent();

    ViewGroup.LayoutParams getLayoutParams();

    void setLayoutParams(ViewGroup.LayoutParams params);

    int getVisibility();

    void setVisibility(int visibility);

    boolean post(Runnable action);

    boolean postDelayed(Runnable action, long delayMillis);

    <T extends View> T findViewById(int id);

    android.content.res.Resources getResources();

    int getTop();

    int getBottom();

    void setOnTouchListener(View.OnTouchListener l);

    void setOnLongClickListener(View.OnLongClickListener l);

    boolean canScrollHorizontally(int direction);

    void requestDisallowInterceptTouchEvent(boolean disallowIntercept);

    // loading
    void loadUrl(String url);

    void loadDataWithBaseURL(@Nullable String baseUrl, @NonNull String data, @Nullable String mimeType, @Nullable String encoding, @Nullable String historyUrl);

    /**
     * Unlike the five-argument overload, this one takes body HTML plus optional lists of script
     * and style entries that go with the page.
     */
    void loadDataWithBaseURL(String bodyHTML, @Nullable List<String> jss, @Nullable List<String> csss);

    void loadData(String data, @Nullable String mimeType, @Nullable String encoding, @Nullable List<String> jss, @Nullable List<String> csss);

    /**
     * Takes the same inputs as the three-argument loader but returns the HTML as a string.
     */
    String getHtmlData(String bodyHTML, @Nullable List<String> jss, @Nullable List<String> csss);

    void setUrlJsAndCss(String urlJs, String urlCss);

    String getUrl();

    String getTitle();

    String getFirstUrl();

    boolean canGoBack();

    void goBack();

    void reload();

    int getContentHeight();

    void evaluateJavascript(String script, ValueCallback<String> valueCallback);

    void addJavascriptInterface(Object object, String name);

    void addTouchJavascriptInterface(String name);

    /**
     * The trailing underscore keeps this from clashing with a getHitTestResult that an engine's
     * own class may declare with a different return type.
     */
    WebView.HitTestResult getHitTestResult_();

    void setDownloadListener(DownloadListener downloadListener);

    void onResume();

    void onPause();

    void pauseTimers();

    void resumeTimers();

    void destroy();

    /**
     * Lets callers check whether destroy has already run before they touch the view.
     */
    boolean isDestroy();

    // text
    void setTextZoom(int textZoom);

    void setTextSize(int textSize);

    // touch handling inside scrolling parents
    void setIntercept(boolean intercept);

    void setIsRequestDisallowInterceptTouchEvent(boolean requestDisallowInterceptTouchEvent);

    boolean isShouldOverrideUrlLoading();

    void setShouldOverrideUrlLoading(boolean shouldOverrideUrlLoading);

    // file chooser and camera
    Uri getImageUri();

    void setImageUri(Uri imageUri);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    // listeners
    IBaseWebView setOnWebViewLoadListener(@Nullable OnWebViewLoadListener onWebViewLoadListener);

    IBaseWebView setOnWebOperationListener(@Nullable OnWebOperationListener onWebOperationListener);

    OnWebViewLoadListener getOnWebViewLoadListener();

    OnWebOperationListener getOnWebOperationListener();
}
