/*
 * Serializable list item that LiteOrm stores in table message_user, keyed by an auto-increment
 * pid. Several getters merge paired fields and return the first one that StringUtil.isEmptyString
 * does not report empty, so a value filled under either name reaches callers.
 */
package com.melnefen.torvitix.newsdetail;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("message_user")
public class UserFollowListBean implements Serializable {
    private String autograph;
    private String description;
    /**
     * face and nick have no setters in this class; getFace_sm, getLogo and getName read them as
     * preferred sources.
     */
    protected String face;
    protected String nick;
    private String field;
    private int id;
    private int ident;
    private long lastArticleDatetime;
    private String logo;
    private String name;
    private int type;
    private String face_sm;
    private String param;
    /**
     * Written by setHasFollow, but this class has no getter for it.
     */
    private boolean hasFollow;
    /**
     * The database assigns pid on insert, and it is separate from id.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int pid;

    public String getDescription() {
        if (!StringUtil.isEmptyString(this.autograph)) {
            return this.autograph;
        }
        return this.description;
    }

    /**
     * The order is face_sm, then face. When both are empty it returns face_sm as it is, null or
     * empty.
     */
    public String getFace_sm() {
        if (!StringUtil.isEmptyString(this.face_sm)) {
            return this.face_sm;
        }
        if (!StringUtil.isEmptyString(this.face)) {
            return this.face;
        }
        return this.face_sm;
    }

    public String getField() {
        return this.field;
    }

    public int getId() {
        return this.id;
    }

    public int getIdent() {
        return this.ident;
    }

    public long getLastArticleDatetime() {
        return this.lastArticleDatetime;
    }

    /**
     * The order differs from getFace_sm: face, then face_sm, then logo. With face="", face_sm=null
     * and logo="L" this returns "L", while getFace_sm returns null.
     */
    public String getLogo() {
        if (!StringUtil.isEmptyString(this.face)) {
            return this.face;
        }
        if (!StringUtil.isEmptyString(this.face_sm)) {
            return this.face_sm;
        }
        return this.logo;
    }

    public String getName() {
        if (!StringUtil.isEmptyString(this.nick)) {
            return this.nick;
        }
        return this.name;
    }

    public String getParam() {
        return param;
    }

    public int getType() {
        return this.type;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setFace_sm(final String face_sm) {
        this.face_sm = face_sm;
    }

    public void setField(final String field) {
        this.field = field;
    }

    public void setHasFollow(final boolean hasFollow) {
        this.hasFollow = hasFollow;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public void setIdent(final int ident) {
        this.ident = ident;
    }

    public void setLastArticleDatetime(final long lastArticleDatetime) {
        this.lastArticleDatetime = lastArticleDatetime;
    }

    public void setLogo(final String logo) {
        this.logo = logo;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setType(final int type) {
        this.type = type;
    }
}
