/*
 * Holds one owner id and that owner's friend ids, and answers friendship questions only from that
 * owner's side; the state is set through plain setters.
 */
package com.tencent.qcloud.tuicore;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;

public class TalkFriendBean {
    private String userId;
    private List<String> friendList;

    public List<String> getFriendList() {
        return friendList;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Empty ids give false, and equal ids give true even with no list; otherwise only a pair that
     * includes the owner is checked. Example: owner "a" with list ["b"] gives true for ("b","a")
     * but false for ("b","c").
     */
    public boolean isFriend(String userId1, String userId2) {
        if (TextUtils.isEmpty(userId1) || TextUtils.isEmpty(userId2)) {
            return false;
        }
        if (userId1.equals(userId2)) {
            return true;
        }
        if (friendList == null || friendList.isEmpty()) {
            return false;
        }
        if (TextUtils.equals(userId1, userId)) {

            return friendList.contains(userId2);

        } else
            if (TextUtils.equals(userId2, userId)) {
                return friendList.contains(userId1);
            }
        return false;
    }

    public void setFriendList(List<String> friendList) {
        this.friendList = friendList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @NonNull
    @Override
    public String toString() {
        return "TalkFriendBean{" +
                "userId='" + userId + '\'' +
                ", friendList=" + friendList +
                '}';
    }
}
