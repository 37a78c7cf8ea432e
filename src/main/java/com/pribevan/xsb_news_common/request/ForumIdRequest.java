/*
 * Carries a forum id and a status; the one-argument constructor leaves status at 0.
 */
package com.pribevan.xsb_news_common.request;

public class ForumIdRequest {
    public String id;
    public int status;

    public ForumIdRequest(String id) {
        this.id = id;
    }

    public ForumIdRequest(String id,int status) {
        this.id = id;
        this.status = status;
    }
}
