// Stand-in for the DCloud uni-MP SDK (not served): a running mini program.
package io.dcloud.feature.sdk.Interface;

public interface IUniMP {
    String getAppid();
    boolean isRuning();
    boolean closeUniMP();
    boolean sendUniMPEvent(String event, Object data);
}
