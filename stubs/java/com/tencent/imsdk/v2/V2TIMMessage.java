// Stand-in for com.tencent.imsdk.v2.V2TIMMessage (Tencent IM SDK, not served): a message and the
// offline push info it carries.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    private V2TIMOfflinePushInfo offlinePushInfo;

    public V2TIMOfflinePushInfo getOfflinePushInfo() {
        return offlinePushInfo;
    }

    public void setOfflinePushInfo(V2TIMOfflinePushInfo offlinePushInfo) {
        this.offlinePushInfo = offlinePushInfo;
    }
}
