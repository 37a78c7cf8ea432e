/*
 * Holds one comment under a notice, with nested children of the same type. The two-argument
 * constructor builds an entry that carries only list_type and content.
 */
package com.pribevan.xsb_mine.bean;

import java.util.List;

/**
 * 通知下的留言; list_type 为 1 (我的留言) 或 2 (精选留言) 时是分组标题, 只有 content
 */
public class MineMessageNotifyDetailComment {
    public String id;
    public String user_id;
    public String nickname;
    public String head_img;
    public String content;
    public int like_num;
    public int is_liked;
    public int is_selected;
    public long created_at;
    public int list_type;
    public boolean isInMine;
    public List<MineMessageNotifyDetailComment> children;

    /**
     * Leaves every field at its default, so list_type is 0 and children is null.
     */
    public MineMessageNotifyDetailComment() {
    }

    /**
     * Only these two fields are set; like_num stays 0, isInMine stays false and children stays
     * null.
     */
    public MineMessageNotifyDetailComment(int list_type, String content) {
        this.list_type = list_type;
        this.content = content;
    }
}
