package cn.selvalio.unvs.sdk.bean;

import cn.selvalio.unvs.sdk.NetworkType;
import cn.selvalio.unvs.sdk.OperatorType;

/**
 * The carrier and data network of this device, as the carrier SDK reports them.
 */
public class NetworkInfo {
    private final OperatorType operatorType;
    private final NetworkType networkType;

    public NetworkInfo(OperatorType operatorType, NetworkType networkType) {
        this.operatorType = operatorType;
        this.networkType = networkType;
    }

    public OperatorType getOperatorType() {
        return operatorType;
    }

    public NetworkType getNetworkType() {
        return networkType;
    }
}
