// Stand-in for com.tencent.qcloud.tuikit.timcommon.util.HttpUtils (Tencent TUIKit common, not
// served): fetches the tenant's IM configuration. No IM service is joined here, so the fetch fails.
package com.tencent.qcloud.tuikit.timcommon.util;

public class HttpUtils {
    private static final HttpUtils INSTANCE = new HttpUtils();

    public interface Callback<T> {
        void onSuccess(T data);

        void onFailed(String error, int errorCode);
    }

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    public void fetchImConfig(Callback<Object> callback) {
        if (callback != null) {
            callback.onFailed("IM service not available", -1);
        }
    }
}
