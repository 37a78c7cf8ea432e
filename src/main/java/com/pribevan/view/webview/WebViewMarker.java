/*
 * Declares an empty final class with no fields or methods.
 */
package com.pribevan.view.webview;

public final class WebViewMarker {
}
