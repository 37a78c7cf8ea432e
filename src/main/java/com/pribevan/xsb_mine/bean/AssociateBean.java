/*
 * Holds one thread-related message as parsed from the server: the sender, the thread, the parent
 * comment and the message itself, with separate link lists for the thread, parent and comment
 * text.
 */
package com.pribevan.xsb_mine.bean;

import com.pribevan.xsb_news_common.bean.CommentLink;

import java.util.List;

public class AssociateBean {

    public int comment_id;
    public String comment_content;
    public String from_account_id;
    public String from_account_name;
    public String from_account_portrait;
    public String thread_title;
    public String thread_content;
    public int message_type;
    public int thread_id;
    public String parent_comment_content;
    public long created_at;
    public String message_content;
    public boolean read;
    public int id;
    public List<CommentLink> thread_links;
    public List<CommentLink> parent_links;
    public List<CommentLink> comment_links;

    /**
     * Returns true for message_type 1, 3, 5, 7, 11, 13 and 19 and false otherwise, so a type of 2
     * or 0 gives false.
     */
    public boolean formatOriginContent() {
        return message_type == 5 || message_type == 11 || message_type == 1
                || message_type == 3 || message_type == 13 || message_type == 7
                || message_type == 19;
    }

    /**
     * Returns the first thread link, or null when thread_links is null or empty, so callers must
     * check the result.
     */
    public CommentLink getThreadLinkHeaderImg() {
        if (thread_links != null && !thread_links.isEmpty())
            return thread_links.get(0);
        return null;
    }

    public String url;
}
