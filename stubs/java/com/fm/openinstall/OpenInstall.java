// Stand-in for the OpenInstall SDK (io.openinstall:openinstall-sdk, not served): wake-up data is
// read from the launching intent's data URI (query parameter "data"); no server is contacted.
package com.fm.openinstall;

import android.content.Intent;
import android.net.Uri;

import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {
    public static boolean getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        if (intent == null || adapter == null) return false;
        Uri uri = intent.getData();
        if (uri == null || uri.getQueryParameter("data") == null) return false;
        adapter.onWakeUp(new AppData(uri.getQueryParameter("channel"), uri.getQueryParameter("data")));
        return true;
    }
}
