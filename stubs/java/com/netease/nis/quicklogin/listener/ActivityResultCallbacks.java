// Stand-in for com.netease.nis.quicklogin.listener.ActivityResultCallbacks (NetEase Yidun one-click
// login SDK, not served): activity results of the SDK's auth page.
package com.netease.nis.quicklogin.listener;

import android.content.Intent;

public interface ActivityResultCallbacks {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
