package com.tormenix.xsb_richEditText.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 帖子审核（通过、不通过、删除、推荐）
 */
public class ForumAuditRequest extends BaseRequest {
    public String id;
    /** 是否给用户发送通知 0-不发送 1-发送 */
    public String isMessage;
    /** 通知内容 */
    public String content;
    /** 1 审核通过；5 审核不通过 */
    public String auditStatus;
    /** 全民记者稿 null-否 1-是 */
    public String isReporter;
    /** 圈子置顶 */
    public String subjectTopTag;
    /** 热门推荐 */
    public String recommendHotTag;
    /** 分类置顶 */
    public String categoryTopTag;
    /** 首页推荐 null-否 1-是 */
    public String recommendHomeTop;
    /** 审核人给全民记者稿设的标题 */
    public String adminSetTitle;
}
