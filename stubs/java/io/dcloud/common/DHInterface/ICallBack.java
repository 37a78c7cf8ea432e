// Stand-in for the DCloud uni-MP SDK (not served): the result callback of releaseWgtToRunPath.
package io.dcloud.common.DHInterface;

public interface ICallBack {
    Object onCallBack(int code, Object args);
}
