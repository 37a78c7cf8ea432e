// Stand-in for com.netease.nis.quicklogin.listener.QuickLoginTokenListener (NetEase Yidun one-click
// login SDK, not served): the answer of a one-pass token request.
package com.netease.nis.quicklogin.listener;

public abstract class QuickLoginTokenListener {
    public abstract void onGetTokenSuccess(String ydToken, String accessCode);

    public abstract void onGetTokenError(String ydToken, String msg);
}
