// Stand-in for com.alipay.face.api.ZIMResponse (Aliyun ZIM real-person face SDK, not served by any
// registry): the SDK's result code (1000 collection done, 1001 system error, 1003 interrupted,
// 2002 network error, 2003 device time wrong, 2006 face failed) and its message. Whether the person
// passed is not in it: the app's server asks for that by the certify id.
package com.alipay.face.api;

public class ZIMResponse {
    public int code;
    public String reason;
    public String msg;

    public ZIMResponse(int code, String msg) {
        this.code = code;
        this.reason = String.valueOf(code);
        this.msg = msg;
    }
}
