// Stand-in for the Tencent X5 WebView SDK (com.tencent.smtt, not served by any registry): the
// system WebView does the work; these types mirror android.webkit.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public abstract class PermissionRequest {
    public abstract Uri getOrigin();

    public abstract String[] getResources();

    public abstract void grant(String[] resources);

    public abstract void deny();
}
