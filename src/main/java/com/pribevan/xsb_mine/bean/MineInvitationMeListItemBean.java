/*
 * Holds the inviter fields and invite_time for one list entry, with no logic.
 */
package com.pribevan.xsb_mine.bean;

/**
 * 邀请过我的人
 */
public class MineInvitationMeListItemBean {
    public String inviter_nick_name;
    public String inviter_ref_code;
    public String scene_name;
    public long invite_time;
}
