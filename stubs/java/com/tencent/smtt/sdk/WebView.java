// Stand-in for the Tencent X5 WebView SDK (com.tencent.smtt, not served by any registry): the
// system WebView does the work; these types mirror android.webkit.
package com.tencent.smtt.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebResourceRequest;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewClientExtension;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import java.util.Map;

/**
 * A web view as X5 offers it: a frame holding the page view (here the system WebView), with X5's
 * client types, settings and hooks.
 */
public class WebView extends FrameLayout {
    public static class HitTestResult {
        public static final int UNKNOWN_TYPE = 0;
        public static final int ANCHOR_TYPE = 1;
        public static final int PHONE_TYPE = 2;
        public static final int GEO_TYPE = 3;
        public static final int EMAIL_TYPE = 4;
        public static final int IMAGE_TYPE = 5;
        public static final int IMAGE_ANCHOR_TYPE = 6;
        public static final int SRC_ANCHOR_TYPE = 7;
        public static final int SRC_IMAGE_ANCHOR_TYPE = 8;
        public static final int EDIT_TEXT_TYPE = 9;
        private int type;
        private String extra;

        public HitTestResult() {
        }

        HitTestResult(int type, String extra) {
            this.type = type;
            this.extra = extra;
        }

        public int getType() {
            return type;
        }

        public String getExtra() {
            return extra;
        }
    }

    private final PageView page;
    private WebSettings settings;
    private IX5WebViewClientExtension clientExtension;
    private WebViewCallbackClient callbackClient;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        page = new PageView(context);
        addView(page, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The system WebView that shows the page; scroll changes go to this view and its extension. */
    private class PageView extends android.webkit.WebView {
        PageView(Context context) {
            super(context);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            if (clientExtension != null) {
                clientExtension.onScrollChanged(l, t, oldl, oldt, WebView.this);
            } else {
                WebView.this.onScrollChanged(l, t, oldl, oldt);
            }
        }
    }

    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        android.webkit.WebView.setWebContentsDebuggingEnabled(enabled);
    }

    /** The view that draws the page. */
    public View getView() {
        return page;
    }

    public WebSettings getSettings() {
        if (settings == null) settings = new WebSettings(page.getSettings());
        return settings;
    }

    public void loadUrl(String url) { page.loadUrl(url); }
    public void loadUrl(String url, Map<String, String> headers) { page.loadUrl(url, headers); }
    public void loadData(String data, String mimeType, String encoding) { page.loadData(data, mimeType, encoding); }
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        page.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }
    public void evaluateJavascript(String script, ValueCallback<String> callback) { page.evaluateJavascript(script, callback); }
    public String getUrl() { return page.getUrl(); }
    public String getOriginalUrl() { return page.getOriginalUrl(); }
    public String getTitle() { return page.getTitle(); }
    public boolean canGoBack() { return page.canGoBack(); }
    public void goBack() { page.goBack(); }
    public boolean canGoForward() { return page.canGoForward(); }
    public void goForward() { page.goForward(); }
    public void reload() { page.reload(); }
    public void stopLoading() { page.stopLoading(); }
    public void clearHistory() { page.clearHistory(); }
    public void clearCache(boolean includeDiskFiles) { page.clearCache(includeDiskFiles); }
    public int getContentHeight() { return page.getContentHeight(); }
    /**
     * Gives the screen density, not the page's zoom, unlike android.webkit.WebView.getScale, which
     * reports the page's scale and changes as the user zooms.
     */
    public float getScale() { return getResources().getDisplayMetrics().density; }
    public int getWebScrollY() { return page.getScrollY(); }
    public int getWebScrollX() { return page.getScrollX(); }
    public void onPause() { page.onPause(); }
    public void onResume() { page.onResume(); }
    public void pauseTimers() { page.pauseTimers(); }
    public void resumeTimers() { page.resumeTimers(); }
    public void setRendererPriorityPolicy(int priority, boolean waivedWhenNotVisible) { page.setRendererPriorityPolicy(priority, waivedWhenNotVisible); }

    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object object, String name) { page.addJavascriptInterface(object, name); }
    public void removeJavascriptInterface(String name) { page.removeJavascriptInterface(name); }

    public void destroy() {
        removeView(page);
        page.destroy();
    }

    public HitTestResult getHitTestResult() {
        android.webkit.WebView.HitTestResult r = page.getHitTestResult();
        return r == null ? new HitTestResult() : new HitTestResult(r.getType(), r.getExtra());
    }

    public void setDownloadListener(DownloadListener listener) {
        page.setDownloadListener(listener == null ? null : listener::onDownloadStart);
    }

    public void setWebViewCallbackClient(WebViewCallbackClient client) { this.callbackClient = client; }
    public WebViewCallbackClient getWebViewCallbackClient() { return callbackClient; }
    public void setWebViewClientExtension(IX5WebViewClientExtension extension) { this.clientExtension = extension; }
    public IX5WebViewClientExtension getWebViewClientExtension() { return clientExtension; }

    // the frame's own handling, for a WebViewCallbackClient that runs it itself
    public boolean super_dispatchTouchEvent(MotionEvent event) { return super.dispatchTouchEvent(event); }
    public boolean super_onInterceptTouchEvent(MotionEvent event) { return super.onInterceptTouchEvent(event); }
    public boolean super_onTouchEvent(MotionEvent event) { return super.onTouchEvent(event); }
    public void super_onScrollChanged(int l, int t, int oldl, int oldt) { super.onScrollChanged(l, t, oldl, oldt); }
    public void super_onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) { super.onOverScrolled(scrollX, scrollY, clampedX, clampedY); }
    public boolean super_overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }
    public void super_computeScroll() { super.computeScroll(); }

    private static com.tencent.smtt.export.external.interfaces.WebResourceRequest request(WebResourceRequest r) {
        return new com.tencent.smtt.export.external.interfaces.WebResourceRequest() {
            @Override public Uri getUrl() { return r.getUrl(); }
            @Override public boolean isForMainFrame() { return r.isForMainFrame(); }
            @Override public boolean isRedirect() { return r.isRedirect(); }
            @Override public boolean hasGesture() { return r.hasGesture(); }
            @Override public String getMethod() { return r.getMethod(); }
            @Override public Map<String, String> getRequestHeaders() { return r.getRequestHeaders(); }
        };
    }

    public void setWebViewClient(WebViewClient client) {
        if (client == null) {
            page.setWebViewClient(new android.webkit.WebViewClient());
            return;
        }
        page.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, WebResourceRequest r) {
                return client.shouldOverrideUrlLoading(WebView.this, request(r));
            }

            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                client.onPageStarted(WebView.this, url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                client.onPageFinished(WebView.this, url);
            }

            @Override
            public void onLoadResource(android.webkit.WebView view, String url) {
                client.onLoadResource(WebView.this, url);
            }

            @Override
            public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, WebResourceRequest r) {
                WebResourceResponse res = client.shouldInterceptRequest(WebView.this, request(r));
                return res == null ? null : new android.webkit.WebResourceResponse(res.getMimeType(), res.getEncoding(),
                        res.getStatusCode(), res.getReasonPhrase(), res.getResponseHeaders(), res.getData());
            }

            @Override
            public void onReceivedError(android.webkit.WebView view, WebResourceRequest r, android.webkit.WebResourceError error) {
                // A main-frame error reaches the four-argument overload here whatever the client
                // overrides. In android.webkit that call comes from the request overload's default
                // body, so an override there that skips super stops the older call.
                if (r.isForMainFrame()) {
                    client.onReceivedError(WebView.this, error.getErrorCode(), String.valueOf(error.getDescription()), r.getUrl().toString());
                }
                client.onReceivedError(WebView.this, request(r), new WebResourceError() {
                    @Override public int getErrorCode() { return error.getErrorCode(); }
                    @Override public CharSequence getDescription() { return error.getDescription(); }
                });
            }

            @Override
            public void onReceivedHttpError(android.webkit.WebView view, WebResourceRequest r, android.webkit.WebResourceResponse res) {
                client.onReceivedHttpError(WebView.this, request(r), new WebResourceResponse(res.getMimeType(), res.getEncoding(),
                        res.getStatusCode(), res.getReasonPhrase(), res.getResponseHeaders(), res.getData()));
            }

            @Override
            public void onReceivedSslError(android.webkit.WebView view, android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
                client.onReceivedSslError(WebView.this, new SslErrorHandler() {
                    @Override public void proceed() { handler.proceed(); }
                    @Override public void cancel() { handler.cancel(); }
                }, new SslError() {
                    @Override public int getPrimaryError() { return error.getPrimaryError(); }
                    @Override public String getUrl() { return error.getUrl(); }
                    @Override public android.net.http.SslCertificate getCertificate() { return error.getCertificate(); }
                });
            }

            @Override
            public boolean onRenderProcessGone(android.webkit.WebView view, android.webkit.RenderProcessGoneDetail detail) {
                return client.onRenderProcessGone(WebView.this, new WebViewClient.RenderProcessGoneDetail() {
                    @Override public boolean didCrash() { return detail.didCrash(); }
                    @Override public int rendererPriorityAtExit() { return detail.rendererPriorityAtExit(); }
                });
            }

            @Override
            public void onScaleChanged(android.webkit.WebView view, float oldScale, float newScale) {
                client.onScaleChanged(WebView.this, oldScale, newScale);
            }

            @Override
            public void doUpdateVisitedHistory(android.webkit.WebView view, String url, boolean isReload) {
                client.doUpdateVisitedHistory(WebView.this, url, isReload);
            }
        });
    }

    private static JsResult jsResult(android.webkit.JsResult r) {
        return new JsResult() {
            @Override public void confirm() { r.confirm(); }
            @Override public void cancel() { r.cancel(); }
        };
    }

    public void setWebChromeClient(WebChromeClient client) {
        if (client == null) {
            page.setWebChromeClient(null);
            return;
        }
        page.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                client.onProgressChanged(WebView.this, newProgress);
            }

            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                client.onReceivedTitle(WebView.this, title);
            }

            @Override
            public boolean onJsAlert(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
                return client.onJsAlert(WebView.this, url, message, jsResult(result));
            }

            @Override
            public boolean onJsConfirm(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
                return client.onJsConfirm(WebView.this, url, message, jsResult(result));
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                client.onGeolocationPermissionsShowPrompt(origin, callback::invoke);
            }

            @Override
            public void onGeolocationPermissionsHidePrompt() {
                client.onGeolocationPermissionsHidePrompt();
            }

            private PermissionRequest wrap(android.webkit.PermissionRequest r) {
                return new PermissionRequest() {
                    @Override public Uri getOrigin() { return r.getOrigin(); }
                    @Override public String[] getResources() { return r.getResources(); }
                    @Override public void grant(String[] resources) { r.grant(resources); }
                    @Override public void deny() { r.deny(); }
                };
            }

            @Override
            public void onPermissionRequest(android.webkit.PermissionRequest request) {
                client.onPermissionRequest(wrap(request));
            }

            @Override
            public void onPermissionRequestCanceled(android.webkit.PermissionRequest request) {
                client.onPermissionRequestCanceled(wrap(request));
            }

            @Override
            public void onShowCustomView(View view, android.webkit.WebChromeClient.CustomViewCallback callback) {
                client.onShowCustomView(view, (IX5WebChromeClient.CustomViewCallback) callback::onCustomViewHidden);
            }

            @Override
            public void onHideCustomView() {
                client.onHideCustomView();
            }

            @Override
            public boolean onShowFileChooser(android.webkit.WebView view, android.webkit.ValueCallback<Uri[]> callback, FileChooserParams params) {
                return client.onShowFileChooser(WebView.this, callback::onReceiveValue, new WebChromeClient.FileChooserParams() {
                    @Override public int getMode() { return params.getMode(); }
                    @Override public String[] getAcceptTypes() { return params.getAcceptTypes(); }
                    @Override public boolean isCaptureEnabled() { return params.isCaptureEnabled(); }
                    @Override public CharSequence getTitle() { return params.getTitle(); }
                    @Override public String getFilenameHint() { return params.getFilenameHint(); }
                    @Override public android.content.Intent createIntent() { return params.createIntent(); }
                });
            }
        });
    }
}
