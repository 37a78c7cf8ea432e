/*
 * Request body that carries only one user id.
 */
package com.tencent.qcloud.tuikit.timcommon.api;

public class ImSigRequest {
    public String third_party_im_user_id;//腾讯IM账号
}
