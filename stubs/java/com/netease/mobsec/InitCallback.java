// Stand-in for com.netease.mobsec.InitCallback (NetEase Yidun WatchMan anti-fraud SDK, not served).
package com.netease.mobsec;

public interface InitCallback {
    void onResult(int code, String msg);
}
