package com.pribevan.xsb_mine.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 收藏 / 取消收藏: 文章 id, status 为 true 时收藏
 */
public class MineFavouriteRequest extends BaseRequest {
    public String id;
    public boolean status;

    public MineFavouriteRequest(String id, boolean status) {
        this.id = id;
        this.status = status;
    }
}
