/*
 * Holds a forum user, mainly the author nested inside NewsForumBean, and moves through a Parcel.
 * Setters write a value to both its snake_case field and its camelCase field. The Parcel
 * constructor and writeToParcel share a fixed order of twelve values. Other fields, including
 * head_img, user_link, is_focus, the account_intro fields, cert_medals and latest_profile, are not
 * parceled and return to their defaults after a round trip.
 */
package com.pribevan.xsb_news_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewsForumUser implements Parcelable {

    public String tenant_id;
    public String user_id;
    public String headimgurl;
    public String nickname;
    public int fan_count;
    public int focus_count;
    public String link;
    public String account_intro;
    /**
     * These defaults apply only when the fields are not otherwise set. Neither field is written to
     * the parcel.
     */
    public int account_intro_status = 0;
    public String account_intro_remark = "审核不通过";
    public List<UserMedalBean> cert_medals;
    public int is_focus;

    private String head_img;
    private String user_link;
    private int focusCount;
    private int fanCount;
    private String userId;
    private String tenantId;
    public String latest_profile;

    public NewsForumUser() {

    }

    /**
     * The read order mirrors writeToParcel. The camelCase isFocus is carried through the parcel,
     * but the snake_case is_focus is not.
     */
    protected NewsForumUser(Parcel in) {
        tenant_id = in.readString();
        user_id = in.readString();
        headimgurl = in.readString();
        nickname = in.readString();
        fan_count = in.readInt();
        focus_count = in.readInt();
        link = in.readString();
        fanCount = in.readInt();
        focusCount = in.readInt();
        isFocus = in.readInt();
        tenantId = in.readString();
        userId = in.readString();
    }

    public static final Creator<NewsForumUser> CREATOR = new Creator<NewsForumUser>() {
        @Override
        public NewsForumUser createFromParcel(Parcel in) {
            return new NewsForumUser(in);
        }

        @Override
        public NewsForumUser[] newArray(int size) {
            return new NewsForumUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int writeType) {
        dest.writeString(tenant_id);
        dest.writeString(user_id);
        dest.writeString(headimgurl);
        dest.writeString(nickname);
        dest.writeInt(fan_count);
        dest.writeInt(focus_count);
        dest.writeString(link);
        dest.writeInt(fanCount);
        dest.writeInt(focusCount);
        dest.writeInt(isFocus);
        dest.writeString(tenantId);
        dest.writeString(userId);
    }

    /**
     * 是否关注
     */
    public int isFocus;

    /**
     * Returns only what setHead_img stored. This value is not parceled, so after a round trip it
     * is null while headimgurl keeps its value.
     */
    public String getHead_img() {
        return head_img;
    }

    /**
     * Stores the icon in headimgurl, which is parceled, and also in head_img, which getHead_img
     * reads.
     */
    public void setHead_img(String user_icon) {
        this.headimgurl = user_icon;
        this.head_img = user_icon;
    }

    public String getUser_link() {
        return user_link;
    }

    public void setUser_link(String user_link) {
        this.link = user_link;
        this.user_link = user_link;
    }

    public void setFocusCount(int focusCount) {
        this.focus_count = focusCount;
        this.focusCount = focusCount;
    }

    public void setFanCount(int fanCount) {
        this.fan_count = fanCount;
        this.fanCount = fanCount;
    }

    public void setUserId(String userId) {
        this.user_id = userId;
        this.userId = userId;
    }
    public void setTenantId(String tenantId) {
        this.tenant_id = tenantId;
        this.tenantId = tenantId;
    }
}
