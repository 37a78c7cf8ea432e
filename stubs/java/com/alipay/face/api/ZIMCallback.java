// Stand-in for com.alipay.face.api.ZIMCallback (Aliyun ZIM real-person face SDK, not served by any
// registry): the end of a face collection, handed the SDK's response; the return value says the
// app has taken it.
package com.alipay.face.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
