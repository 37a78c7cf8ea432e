package com.core.network;

import com.core.network.api.ApiCall;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the running calls of each tag (usually the page that made them) so a page can cancel all
 * of its requests when it goes away.
 */
public final class ApiCallManager {
    private static final ApiCallManager INSTANCE = new ApiCallManager();
    private final List<ApiCall> calls = new ArrayList<>();

    public static ApiCallManager get() {
        return INSTANCE;
    }

    synchronized void add(ApiCall call) {
        if (call.getTag() != null) {
            calls.add(call);
        }
    }

    synchronized void remove(ApiCall call) {
        calls.remove(call);
    }

    /**
     * Cancels every running call made with this tag.
     */
    public void cancel(Object tag) {
        if (tag == null) {
            return;
        }
        List<ApiCall> toCancel = new ArrayList<>();
        synchronized (this) {
            Iterator<ApiCall> it = calls.iterator();
            while (it.hasNext()) {
                ApiCall call = it.next();
                if (call.getTag() == tag) {
                    toCancel.add(call);
                    it.remove();
                }
            }
        }
        for (ApiCall call : toCancel) {
            call.cancel();
        }
    }
}
