// Stand-in for the Tencent X5 WebView SDK (com.tencent.smtt, not served by any registry): the
// system WebView does the work; these types mirror android.webkit.
package com.tencent.smtt.export.external.interfaces;

public abstract class WebResourceError {
    public abstract int getErrorCode();

    public abstract CharSequence getDescription();
}
