// Stand-in for com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener (NetEase Yidun
// one-click login SDK, not served): the answer of a number pre-fetch.
package com.netease.nis.quicklogin.listener;

import org.json.JSONObject;

public abstract class QuickLoginPreMobileListener {
    public abstract void onGetMobileNumberSuccess(String ydToken, String mobileNumber);

    public abstract void onGetMobileNumberError(String ydToken, String msg);

    public boolean onExtendMsg(JSONObject extendMsg) {
        return false;
    }
}
