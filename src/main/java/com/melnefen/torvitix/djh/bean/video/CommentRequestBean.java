/*
 * Collects the parts of a comment to be sent: text, an integer key, quote and reply values, the
 * commenting user, a resource and a title. The text may go in either of two fields, and each
 * accessor pair touches only its own field.
 */
package com.melnefen.torvitix.djh.bean.video;

import com.melnefen.torvitix.newsdetail.ResourceInfo;

public class CommentRequestBean {

    private String Content;
    private int Key;
    private String content;
    private int quote;
    private int reply;
    private CommentUserInfo user;

    public String getContent() {
        return Content;
    }

    /**
     * Reads lowercase content, which only setContentV3 writes; getContent and setContent use the
     * capitalised Content field instead.
     */
    public String getContentV3() {
        return content;
    }

    public int getKey() {
        return Key;
    }

    public int getQuote() {
        return quote;
    }

    public int getReply() {
        return reply;
    }

    public ResourceInfo getResource() {
        return resource;
    }

    public void setResource(ResourceInfo resource) {
        this.resource = resource;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private ResourceInfo resource;
    private String title;

    public CommentUserInfo getUser() {
        return user;
    }

    /**
     * Writes Content, not content, so getContentV3 does not see this value.
     */
    public void setContent(String content) {
        Content = content;
    }

    public void setContentV3(String content) {
        this.content = content;
    }

    public void setKey(int key) {
        Key = key;
    }

    public void setQuote(int quote) {
        this.quote = quote;
    }

    public void setReply(int reply) {
        this.reply = reply;
    }

    public void setUser(CommentUserInfo user) {
        this.user = user;
    }
}
