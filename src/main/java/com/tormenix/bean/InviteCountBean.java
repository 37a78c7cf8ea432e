/*
 * Body of the RT result that ApiProxy.getInviteCount returns.
 */
package com.tormenix.bean;

/**
 * 已邀请人数与邀请码
 */
public class InviteCountBean {
    public int invited_count;
    public String ref_code;
}
