// Stand-in for the DCloud uni-MP SDK (not served): a callback the host registers.
package io.dcloud.feature.sdk.Interface;

public interface IDCUniMPOnCapsuleCloseButtontCallBack {
    void closeButtonClicked(String appid);
}
