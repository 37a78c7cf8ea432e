// Stand-in for com.netease.nis.quicklogin.listener.LoginListener (NetEase Yidun one-click login SDK,
// not served): asked when the login button is tapped before the privacy box is ticked.
package com.netease.nis.quicklogin.listener;

import android.widget.Button;
import android.widget.TextView;

public abstract class LoginListener {
    /** True when the app handled the unticked privacy box itself. */
    public boolean onDisagreePrivacy(TextView privacyTv, Button btnLogin) {
        return false;
    }
}
