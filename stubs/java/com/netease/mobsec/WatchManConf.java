// Stand-in for com.netease.mobsec.WatchManConf (NetEase Yidun WatchMan anti-fraud SDK, not served):
// what the SDK may collect, and the app channel.
package com.netease.mobsec;

public class WatchManConf {
    String channel;
    boolean collectSensor = true;
    boolean collectApk = true;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCollectSensor(boolean collect) {
        collectSensor = collect;
    }

    public void setCollectApk(boolean collect) {
        collectApk = collect;
    }
}
