// Stand-in for com.tencent.imsdk.v2.V2TIMOfflinePushInfo (Tencent IM SDK, not served): the
// extension bytes of an offline push.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
    private byte[] ext;

    public byte[] getExt() {
        return ext;
    }

    public void setExt(byte[] ext) {
        this.ext = ext;
    }
}
