// Stand-in for the Tencent X5 WebView SDK (com.tencent.smtt, not served by any registry): the
// system WebView does the work; these types mirror android.webkit.
package com.tencent.smtt.export.external.extension.interfaces;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

/** Touch and scroll hooks of the web view, called before its own handling. */
public interface IX5WebViewClientExtension {
    void onReceivedViewSource(String source);

    void onResponseReceived(WebResourceRequest request, WebResourceResponse response, int errorCode);

    void invalidate();

    boolean dispatchTouchEvent(MotionEvent event, View view);

    boolean onInterceptTouchEvent(MotionEvent event, View view);

    void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view);

    void onScrollChanged(int l, int t, int oldl, int oldt, View view);

    boolean onTouchEvent(MotionEvent event, View view);

    boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view);

    void computeScroll(View view);
}
