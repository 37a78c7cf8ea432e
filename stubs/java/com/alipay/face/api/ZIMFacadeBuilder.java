// Stand-in for com.alipay.face.api.ZIMFacadeBuilder (Aliyun ZIM real-person face SDK, not served
// by any registry): makes the facade for a context.
package com.alipay.face.api;

import android.content.Context;

public class ZIMFacadeBuilder {
    public static ZIMFacade create(Context context) {
        return new ZIMFacade(context);
    }
}
