// Stand-in for com.tencent.qcloud.tuikit.timcommon.util.HttpUtils (Tencent TUIKit common, not
// served): fetches the tenant's IM configuration. As a plain stand-in it answers that IM is open,
// as the IM stand-in (ImUtils) logs the account in.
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
            com.tencent.qcloud.tuikit.timcommon.bean.ImConfigResponse config = new com.tencent.qcloud.tuikit.timcommon.bean.ImConfigResponse();
            config.open = true;
            callback.onSuccess(config);
        }
    }
}
