// Stand-in for com.netease.nis.quicklogin.listener.ActivityLifecycleCallbacks (NetEase Yidun
// one-click login SDK, not served): the lifecycle of the SDK's auth page.
package com.netease.nis.quicklogin.listener;

import android.app.Activity;

public interface ActivityLifecycleCallbacks {
    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);
}
