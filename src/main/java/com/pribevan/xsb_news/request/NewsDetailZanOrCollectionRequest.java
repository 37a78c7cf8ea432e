/*
 * Takes the target id and the action flag together in the one constructor, so every request states
 * which way it goes.
 */
package com.pribevan.xsb_news.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 文章点赞/收藏(favorite/like, favorite/collect): action true 为点赞或收藏, false 为取消
 */
public class NewsDetailZanOrCollectionRequest extends BaseRequest {
    public String id;
    public boolean action;

    public NewsDetailZanOrCollectionRequest(String id, boolean action) {
        this.id = id;
        this.action = action;
    }
}
