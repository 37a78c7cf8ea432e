// Stand-in for the Tencent X5 WebView SDK (com.tencent.smtt, not served by any registry): the
// system WebView does the work; these types mirror android.webkit.
package com.tencent.smtt.export.external.extension.proxy;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewClientExtension;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

/** An extension that changes nothing: each hook reports "not handled". */
public class ProxyWebViewClientExtension implements IX5WebViewClientExtension {
    @Override public void onReceivedViewSource(String source) { }
    @Override public void onResponseReceived(WebResourceRequest request, WebResourceResponse response, int errorCode) { }
    @Override public void invalidate() { }
    @Override public boolean dispatchTouchEvent(MotionEvent event, View view) { return false; }
    @Override public boolean onInterceptTouchEvent(MotionEvent event, View view) { return false; }
    @Override public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) { }
    @Override public void onScrollChanged(int l, int t, int oldl, int oldt, View view) { }
    @Override public boolean onTouchEvent(MotionEvent event, View view) { return false; }
    @Override public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) { return false; }
    @Override public void computeScroll(View view) { }
}
