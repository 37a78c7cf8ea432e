package com.tormenix.xsb_richEditText.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 把帖子移动到另一个圈子
 */
public class ForumTransferRequest extends BaseRequest {
    /** 帖子 id */
    public String ids;
    /** 目标圈子 id */
    public String subjectId;
    /** 是否给用户发送通知 0-不发送 1-发送 */
    public int isMessage;
    public String messageContent;
}
