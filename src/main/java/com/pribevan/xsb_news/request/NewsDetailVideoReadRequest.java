/*
 * Holds the identifiers sent when an article or video is read: user, tenant, member type,
 * operating system, target article, session and device, plus an optional read time. Unlike the
 * sibling requests it extends no base request, so it carries only these eight fields.
 */
package com.pribevan.xsb_news.request;

public class NewsDetailVideoReadRequest{
    public String userId ;
    public String tenantId;
    public String taskMemberType ;
    public String osTypeCode ;//操作系统
    public String targetId ;//阅读文章
    public String sessionId ;
    public String deviceId ;
    /**
     * Boxed Long so it can stay null: the seven-argument constructor never sets it.
     */
    public Long readTime ;

    /**
     * Leaves readTime null; use the eight-argument form when a read time must be sent.
     */
    public NewsDetailVideoReadRequest(String userId, String tenantId, String taskMemberType, String osTypeCode, String targetId, String sessionId, String deviceId) {
        this.userId = userId;
        this.tenantId = tenantId;
        this.taskMemberType = taskMemberType;
        this.osTypeCode = osTypeCode;
        this.targetId = targetId;
        this.sessionId = sessionId;
        this.deviceId = deviceId;
    }

    /**
     * Same assignments as the seven-argument constructor, plus readTime, which may still be null
     * here because it is boxed.
     */
    public NewsDetailVideoReadRequest(String userId, String tenantId, String taskMemberType, String osTypeCode, String targetId, String sessionId, String deviceId, Long readTime) {
        this.userId = userId;
        this.tenantId = tenantId;
        this.taskMemberType = taskMemberType;
        this.osTypeCode = osTypeCode;
        this.targetId = targetId;
        this.sessionId = sessionId;
        this.deviceId = deviceId;
        this.readTime = readTime;
    }
}
