/*
 * Holds a user profile and resolves display values from overlapping fields. getName tries an
 * id-based alias, then name, then nick. getNick tries the alias, then nick, and getLogo uses logo,
 * then face. ident is kept as a raw Object, so getIdent can coerce any numeric type to int while
 * getRealIdent returns it untouched.
 */
package com.melnefen.torvitix.djh.bean.user;

import android.text.TextUtils;

import com.melnefen.torvitix.djh.utils.VideoUtils;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private int id;
    private String name;//账号
    private String nick;//昵称
    private String field;//地区
    private String logo;//头像
    private String face_sm;

    private int follow;
    private int drafts;
    private Object ident;//类型
    private String face_md;
    private String face;

    public int getDrafts() {
        return drafts;
    }

    public String getFace() {
        return face;
    }

    public String getFace_md() {
        return face_md;
    }

    public String getFace_sm() {
        return face_sm;
    }

    public String getField() {
        return field;
    }

    public int getFollow() {
        return follow;
    }

    public int getId() {
        return id;
    }

    /**
     * Any Number is narrowed to int, for example 3.7 becomes 3. A null ident or a non-numeric
     * value such as the string "3" makes the call throw, and 0 is returned instead.
     */
    public int getIdent() {
        try {
            return ((Number) ident).intValue();
        } catch (Exception e) {
            return 0;
        }
    }

    public Object getRealIdent() {
        return ident;
    }

    public String getLogo() {
        if (!TextUtils.isEmpty(logo)) {
            return logo;
        }
        return face;
    }

    public String getName() {
        String s = VideoUtils.getAliasName(id);
        if (!TextUtils.isEmpty(s)) return s;

        // Unlike UserFollowListBean.getName, the account name is preferred here and nick is only
        // the fallback.
        if (!TextUtils.isEmpty(name))
            return name;
        return nick;
    }

    public String getNick() {
        String s = VideoUtils.getAliasName(id);
        if (!TextUtils.isEmpty(s)) return s;
        return nick;
    }

    public void setDrafts(int drafts) {
        this.drafts = drafts;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setFace_md(String face_md) {
        this.face_md = face_md;
    }

    public void setFace_sm(String face_sm) {
        this.face_sm = face_sm;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Stores the int boxed as an Integer, which getIdent reads back unchanged.
     */
    public void setIdent(int ident) {
        this.ident = ident;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

}
