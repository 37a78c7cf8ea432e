/*
 * webloadUrl is the usual entry point. It turns on JavaScript and DOM storage, then calls
 * updateUserAgent and synCookies, and only then loads the page, so the first request already
 * carries the token cookie. synCookies reads the saved token and passes it to updateTokenCookies,
 * which decides where the cookie goes.
 */
package com.ixretro.zswl.utils;

import android.Manifest;
import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Web pages of the app: the member token goes to the pages as a cookie, the user agent names the
 * app, and sign-out clears the cookies.
 */
public class WebViewUtils {
    public static final int CAMERREQUESTCODE = 101;
    public static final int CAMERRESULTCODE = 102;
    public static final String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void removeCookie(Context context) {
        CookieManager.getInstance().removeAllCookies(null);
        // flush writes the removal to storage at once rather than later.
        CookieManager.getInstance().flush();
    }

    /** Sets token=... for the URL's domain (or for "" the app's own pages). */
    public static void updateTokenCookies(Context context, String url, String token) {
        String domain = StringUtil.isEmpty(url) ? "" : MyUtils.getDomain(url);
        if (domain == null) domain = "";
        String host = domain.startsWith(".") ? domain.substring(1) : domain;
        // Worked cases: a domain of news.example or .news.example passes the check, other.org
        // returns with no cookie written, and an empty domain falls through and writes to
        // .example.
        if (!domain.isEmpty() && !host.equals("example") && !host.endsWith(".example")) return;
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
        // A null token is written as an empty token= value rather than being skipped.
        cm.setCookie(domain.isEmpty() ? ".example" : domain, "token=" + (token == null ? "" : token));
        cm.flush();
    }

    public static void synCookies(Context context, String url) {
        updateTokenCookies(context, url, PreferencesUtil.getToken(context));
    }

    public static void updateUserAgent(Context context, WebView webView) {
        WebSettings s = webView.getSettings();
        String ua = s.getUserAgentString();
        if (ua == null) ua = "";
        // The contains check keeps repeated calls on one WebView from appending the marker again.
        if (!ua.contains("ZSNC")) s.setUserAgentString(ua + " ZSNC/" + MyUtils.getVersionName(context));
    }

    public static void webloadUrl(WebView webView, String url, Context context) {
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        updateUserAgent(context, webView);
        synCookies(context, url);
        webView.loadUrl(url);
    }
}
