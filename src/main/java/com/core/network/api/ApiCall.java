package com.core.network.api;

import okhttp3.Call;

/**
 * Handle of one running request: lets the caller cancel it and see its state.
 */
public class ApiCall {
    private volatile Call call;
    private volatile boolean canceled;
    private final Object tag;

    public ApiCall(Call call, Object tag) {
        this.call = call;
        this.tag = tag;
    }

    /**
     * The OkHttp call now running; a retry on the backup host replaces it.
     */
    public Call getCall() {
        return call;
    }

    public void setCall(Call call) {
        this.call = call;
        if (canceled) {
            call.cancel();
        }
    }

    public Object getTag() {
        return tag;
    }

    public void cancel() {
        canceled = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    public boolean isCanceled() {
        Call c = call;
        return canceled || (c != null && c.isCanceled());
    }

    public boolean isExecuted() {
        Call c = call;
        return c != null && c.isExecuted();
    }
}
