/*
 * Request body holding a sending user id and a receiving user id.
 */
package com.tencent.qcloud.tuikit.timcommon.api;

public class ImUserConfigRequest {
    public String from_third_party_im_user_id;//发消息用户Id
    public String to_third_party_im_user_id;//收消息用户Id
}
