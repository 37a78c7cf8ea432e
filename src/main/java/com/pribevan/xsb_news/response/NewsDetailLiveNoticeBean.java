package com.pribevan.xsb_news.response;

/**
 * A reply to the reader's live comment: the comment (content) and the reply, which is the host's
 * feedback or another reader's reply; ctime in seconds.
 */
public class NewsDetailLiveNoticeBean {
    public String comment_id;
    public String content;// 原评论
    public long ctime;
    public int if_mark;// 1: 上榜
    public String feedback;
    public String feedback_nickname;
    public String feedback_headimage;
    public String reply;
    public String reply_nickname;
    public String reply_headimage;
}
