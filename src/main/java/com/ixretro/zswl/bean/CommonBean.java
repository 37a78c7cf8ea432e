/*
 * Holds one comment: id, text, a creation time string, a like count and a nested MemberInfo with
 * the author's nick name and avatar address. Both classes are Serializable.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;

/**
 * One video comment with its author and like count.
 */
public class CommonBean implements Serializable {
    private int id;
    private String content;
    /**
     * The creation time is kept as text and is not parsed here.
     */
    private String created_at;
    /**
     * This is an int, so a missing count reads as 0.
     */
    private int like_num;
    /**
     * Null until set, so readers must check it before reading the author's name or avatar.
     */
    private MemberInfo member_info;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public MemberInfo getMember_info() {
        return member_info;
    }

    public void setMember_info(MemberInfo member_info) {
        this.member_info = member_info;
    }

    public static class MemberInfo implements Serializable {
        private String nick_name;
        private String avatar_url;

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }
    }
}
