/*
 * The constructor takes onair_id before id and sets only those two. duration is a boxed Integer,
 * so it stays null rather than 0, while type and anonymous default to 0.
 */
package com.pribevan.xsb_news.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 直播评论(live/original/comment)
 */
public class NewsDetailLiveCommentRequest extends BaseRequest {
    public String id;
    public String onair_id;
    public String content;
    public String parent_comment_id;
    public Integer duration;
    public int type;
    public int anonymous;

    public NewsDetailLiveCommentRequest(String onair_id, String id) {
        this.onair_id = onair_id;
        this.id = id;
    }
}
