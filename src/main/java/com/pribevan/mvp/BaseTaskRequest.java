package com.pribevan.mvp;

/**
 * Request body of the small member calls of {@link Api}: the member-task report (doTask: which
 * task was done and on what; the member type goes under both spellings the server reads), a
 * remark name for a user (addRemark) and a reply to a comment (replyComment).
 */
public class BaseTaskRequest {
    public int member_type;
    public int memberType;
    public String target_id;
    public String target;
    public String nick;
    public String content;
    public String reply;
}
