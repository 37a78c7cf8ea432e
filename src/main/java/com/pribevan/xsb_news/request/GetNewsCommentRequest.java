package com.pribevan.xsb_news.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 评论列表与发表评论(comment/list, comment/create): 文章 id 或 (视频帖子的) id_2, start 为上一页最后一条
 */
public class GetNewsCommentRequest extends BaseRequest {
    public String channel_article_id;
    public String id_2;
    public String channel_id;
    public String channel_name;
    public String doc_title;
    public String content = ""; // NewsDetailActivity reports a reply's analytics with content.length(); nothing sets it
    public String parent_id;
    public String mlf_id;
    public String url;
    public String video_rel_id;
    public String start;
    public int sort_type;
    public int list_type;
    public int pageType;

    public GetNewsCommentRequest(String channel_article_id) {
        this.channel_article_id = channel_article_id;
    }

    public GetNewsCommentRequest(String channel_article_id, String id_2) {
        this.channel_article_id = channel_article_id;
        this.id_2 = id_2;
    }
}
