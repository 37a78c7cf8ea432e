/*
 * Receives a session request's outcome: subclasses must handle the reply in onSuccess, while error
 * and cancel do nothing unless overridden.
 */
package com.pribevan.xsb_core_net;

import com.pribevan.xsb_core_net.basebean.InitSessionResponse;
import com.pribevan.xsb_core_net.basebean.RT;

/**
 * Result of {@link com.pribevan.xsb_core_net.factory.CreateTaskFactory#initSessionId}.
 */
public abstract class InitSessionIdCallBack {

    public abstract void onSuccess(RT<InitSessionResponse> data);

    public void onError(String errorMessage, int errorCode) {
    }

    public void onCancel() {
    }
}
