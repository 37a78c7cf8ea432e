/*
 * Carries id and article_id, both given to the one constructor, for reporting a play.
 */
package com.pribevan.xsb_news.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 视频/音频播放上报(article/video/play)
 */
public class GetNewsVideoPlayRequest extends BaseRequest {
    public String id;
    public String article_id;

    public GetNewsVideoPlayRequest(String id, String article_id) {
        this.id = id;
        this.article_id = article_id;
    }
}
