// Stand-in for com.netease.nis.quicklogin.utils.LoginUiHelper (NetEase Yidun one-click login SDK,
// not served): only the click listener of the custom views the app adds to the auth page.
package com.netease.nis.quicklogin.utils;

import android.content.Context;
import android.view.View;

public class LoginUiHelper {
    public interface CustomViewListener {
        void onClick(Context context, View view);
    }
}
