/*
 * Adds alternative accessor names to UserInfo, each forwarding to an inherited method.
 */
package com.melnefen.torvitix.djh.bean.video;

import com.melnefen.torvitix.djh.bean.user.UserInfo;

public class CommentUserInfo extends UserInfo {
    /**
     * Returns getName, not nick: the alias first, then name, then nick.
     */
    public String getNickV3() {
        return super.getName();
    }

    public void setFaceV3(String face) {
        this.setFace(face);
    }

    public void setNickV3(String nick) {
        this.setNick(nick);
    }
}
