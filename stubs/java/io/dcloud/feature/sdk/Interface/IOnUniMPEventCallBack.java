// Stand-in for the DCloud uni-MP SDK (not served): a callback the host registers.
package io.dcloud.feature.sdk.Interface;

public interface IOnUniMPEventCallBack {
    void onUniMPEventReceive(String appid, String event, Object data, io.dcloud.feature.unimp.DCUniMPJSCallback callback);
}
