package com.pribevan.xsb_mine.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 收藏 / 取消收藏: 文章 id, action 为 true 时收藏 (与 NewsDetailZanOrCollectionRequest 同一接口)
 */
public class MineFavouriteRequest extends BaseRequest {
    public String id;
    public boolean action;

    public MineFavouriteRequest(String id, boolean action) {
        this.id = id;
        this.action = action;
    }
}
