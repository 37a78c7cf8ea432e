// Stand-in for com.tencent.imsdk.v2.V2TIMManager (Tencent IM SDK, not served): the IM entry point;
// it keeps the SDK listeners. No IM server here, so no connection event ever comes.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private final List<V2TIMSDKListener> sdkListeners = new ArrayList<>();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) {
            sdkListeners.add(listener);
        }
    }
}
