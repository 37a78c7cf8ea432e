/*
 * Response body pairing a user signature string with an integer app id.
 */
package com.tencent.qcloud.tuikit.timcommon.api;

public class ImSigResponse {
    public  String user_sig;
    public  int app_id;
}
