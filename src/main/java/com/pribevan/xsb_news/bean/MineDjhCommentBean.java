package com.pribevan.xsb_news.bean;

/**
 * 我的大江号评论
 */
public class MineDjhCommentBean {
    public String content;
    public String intime;
    public String source;
    public String user;

    public String getContent() {
        return content;
    }

    public String getIntime() {
        return intime;
    }

    public String getSource() {
        return source;
    }

    public String getUser() {
        return user;
    }
}
