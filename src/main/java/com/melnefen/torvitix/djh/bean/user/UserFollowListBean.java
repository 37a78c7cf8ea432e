/*
 * Holds one entry of a user follow list for data-bound views. Several getters choose between
 * overlapping fields. The display name comes from an id-based alias, then nick, then name. The
 * avatar comes from face_sm, face or logo, in two different orders. The description comes from
 * autograph, then description. Follow state is recomputed from login state and a follow cache on
 * every read of the bindable hasFollow property.
 */
package com.melnefen.torvitix.djh.bean.user;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.melnefen.torvitix.attendance.utils.FollowUtils;
import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.utils.VideoUtils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.io.Serializable;

public class UserFollowListBean extends BaseObservable implements Serializable {
    private int id;
    private int pid;
    private String name;
    private String description;
    private String param;
    private String field;
    private String logo;
    private String face_sm;
    private String autograph;//帖子列表作者描述等

    private long lastArticleDatetime;
    private int type;
    private int ident;
    private int fans;//粉丝数
    private boolean hasFollow;


    /**
     * Returns autograph when it is non-empty, otherwise description, so a value from
     * setDescription shows only while autograph is null or empty.
     */
    public String getDescription() {
        if (!TextUtils.isEmpty(autograph)) {
            return autograph;
        }
        return description;
    }

    /**
     * Prefers face_sm, then face; when both are empty it returns face_sm as it is, which is null
     * or an empty string.
     */
    public String getFace_sm() {
        if (!TextUtils.isEmpty(face_sm)) {
            return face_sm;
        } else if (!TextUtils.isEmpty(face)) {
            return face;
        }
        return face_sm;
    }

    public int getFans() {
        return fans;
    }

    public String getField() {
        return field;
    }

    public int getId() {
        return id;
    }

    public int getIdent() {
        return ident;
    }

    public long getLastArticleDatetime() {
        return lastArticleDatetime;
    }

    /**
     * Uses the opposite order to getFace_sm: with face "a" and face_sm "b" this returns "a" while
     * getFace_sm returns "b"; logo is reached only when both are empty.
     */
    public String getLogo() {
        if (!TextUtils.isEmpty(face)) {
            return face;
        } else if (!TextUtils.isEmpty(face_sm)) {
            return face_sm;
        }

        return logo;
    }

    /**
     * An alias looked up by id wins over nick, and nick wins over name.
     */
    public String getName() {
        String s = VideoUtils.getAliasName(id);
        if (!TextUtils.isEmpty(s)) return s;

        if (!TextUtils.isEmpty(nick)) return nick;

        return name;
    }

    public String getParam() {
        return param;
    }

    public int getType() {
        return type;
    }

    /**
     * A signed-out user always gets false, without consulting the follow cache.
     */
    public boolean isFollow() {

        if (!XSBCoreApplication.getInstance().isLogin()) return false;

        return FollowUtils.INSTANCE.checkFollowCache(this.id);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFace_sm(String face_sm) {
        this.face_sm = face_sm;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public void setField(String field) {
        this.field = field;
    }

    /**
     * Recomputes through isFollow on every read and overwrites the field, so a value passed to
     * setHasFollow is replaced on the next read; the setter's notification is what makes bound
     * views call this again.
     */
    @Bindable
    public boolean isHasFollow() {
        this.hasFollow = isFollow();

        return hasFollow;
    }

    public void setHasFollow(boolean hasFollow) {
        this.hasFollow = hasFollow;
        notifyPropertyChanged(BR.hasFollow);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdent(int ident) {
        this.ident = ident;
    }

    public void setLastArticleDatetime(long lastArticleDatetime) {
        this.lastArticleDatetime = lastArticleDatetime;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Read by getFace_sm, getLogo and getName; this class declares no setter for them.
     */
    protected String face;
    protected String nick;
}
