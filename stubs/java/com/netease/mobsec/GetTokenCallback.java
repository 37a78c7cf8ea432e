// Stand-in for com.netease.mobsec.GetTokenCallback (NetEase Yidun WatchMan anti-fraud SDK, not served).
package com.netease.mobsec;

public interface GetTokenCallback {
    void onResult(int code, String msg, String token);
}
