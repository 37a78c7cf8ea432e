/*
 * Serializable profile data for a user page: identity, nickname, signature, avatar and cover
 * images, like, idol, fan, work and view counts, location, field and share data. Two getters do
 * not simply return their field. getNick prefers a locally stored alias for the same id, and
 * getFace_md falls back to the plain avatar. Follow state comes in through setHasFollow, which
 * stores the flag and then calls one of two private helpers depending on its value.
 */
package com.melnefen.torvitix.newsdetail;

import android.text.TextUtils;

import com.melnefen.torvitix.attendance.bean.share.SharedBean;
import com.pribevan.mvp.bean.LocationBean;
import com.melnefen.torvitix.djh.utils.VideoUtils;

import java.io.Serializable;

public class FreelyUserInfo implements Serializable {

    private int id;
    private String nick;
    private String autograph;
    private int ident;
    private String face;
    private String face_md;
    private String cover;
    private int likes;
    private int idols;
    private int fans;
    private boolean hasFollow;
    private int works;
    private int view;
    private LocationBean location;
    private String field;
    private SharedBean share;
    private int myself;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNick() {
        // The alias is looked up by id on every call, so the id should be set before the nickname
        // is read. For example, id 9 with an alias returns the alias even when nick is set, while
        // an empty alias returns nick, which may be null.
        String videoNick = VideoUtils.getAliasName(id);
        if (!TextUtils.isEmpty(videoNick)) {
            return videoNick;
        } else {
            return nick;
        }
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAutograph() {
        return autograph;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public int getIdent() {
        return ident;
    }

    public void setIdent(int ident) {
        this.ident = ident;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getFace_md() {
        // A null or empty face_md yields face, so callers get face_md when it is present and face
        // otherwise; face itself may also be null or empty.
        if (!StringUtil.isEmptyString(face_md)) {
            return face_md;
        } else {
            return face;
        }
    }

    public void setFace_md(String face_md) {
        this.face_md = face_md;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getIdols() {
        return idols;
    }

    public void setIdols(int idols) {
        this.idols = idols;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getWorks() {
        return works;
    }

    public void setWorks(int works) {
        this.works = works;
    }

    public int getView() {
        return view;
    }

    public void setView(int view) {
        this.view = view;
    }

    public LocationBean getLocation() {
        return location;
    }

    public void setLocation(LocationBean location) {
        this.location = location;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public boolean isHasFollow() {
        return false;
    }

    private void save() {
        UserFollowSaveDbListBean listBean = new UserFollowSaveDbListBean();
        listBean.setTopic_id(id);
        listBean.setIsFollow(1);
    }

    private void delete() {
    }

    public void setHasFollow(boolean hasFollow) {
        this.hasFollow = hasFollow;
        if (hasFollow) {
            save();
        } else {
            delete();
        }
    }

    public SharedBean getShare() {
        return share;
    }

    public void setShare(SharedBean share) {
        this.share = share;
    }

    public int getMyself() {
        return myself;
    }

    public void setMyself(int myself) {
        this.myself = myself;
    }
}
