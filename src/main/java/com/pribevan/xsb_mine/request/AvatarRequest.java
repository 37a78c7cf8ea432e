/*
 * Holds the avatar change payload; neither constructor sets icon_url, so a caller uploading an
 * image assigns it directly.
 */
package com.pribevan.xsb_mine.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 修改头像: 选中系统头像 (id) 或上传的图片地址 (icon_url)
 */
public class AvatarRequest extends BaseRequest {
    public long id;
    public String icon_url;

    public AvatarRequest() {
    }

    public AvatarRequest(long id) {
        this.id = id;
    }
}
