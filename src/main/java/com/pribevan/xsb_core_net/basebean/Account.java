/*
 * Holds a user's profile, referral, invitation and real-name data, and lets it travel between
 * Android components as a Parcelable. writeToParcel writes 18 values in a fixed order, and the
 * Parcel constructor reads them back in exactly that order, so any field added or moved must
 * change both in step. CREATOR is the hook Android calls to rebuild one instance or to allocate an
 * array. Public fields carry the data directly, with no accessors.
 */
package com.pribevan.xsb_core_net.basebean;

import android.os.Parcel;
import android.os.Parcelable;

public class Account implements Parcelable {

    //创建Parcelable.Creator接口对象并实现其未实现的方法
    public static final Parcelable.Creator<Account> CREATOR = new Parcelable.Creator<Account>(){

        @Override
        public Account createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which relies on the read order matching the
            // write order below.
            return new Account(in);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so no special contents flag is
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nick_name);
        dest.writeString(ref_code);
        dest.writeString(ref_user_uid);
        dest.writeString(ref_user_code);
        dest.writeString(mobile);
        dest.writeInt(invitation_number);
        dest.writeString(image_url);
        dest.writeInt(total_score);
        dest.writeString(download_link);
        dest.writeString(id);
        // Each boolean is stored as one byte: 1 for true, 0 for false. The constructor treats any
        // non-zero byte as true.
        dest.writeByte((byte) (invitation_switch ? 1 : 0));
        dest.writeByte((byte) (guidance_display ? 1 : 0));
        dest.writeString(phone_number);
        dest.writeString(back_ref_user_code);
        dest.writeString(back_ref_user_uid);
        dest.writeInt(is_face_verify);
        dest.writeString(realname);
        dest.writeString(idcard);
    }

    /**
     * 头像链接
     */
    public String image_url;
    public String nick_name;
    public String mobile;
    public String ref_code;
    public String ref_user_uid;
    public String ref_user_code;
    public int invitation_number;
    public int total_score;
    /**
     * 邀请页面链接
     */
    public String download_link;
    /**
     * 用户ID uid
     */
    public String id;

    /**
     * 实名信息
     */
    public String realname;
    public String idcard;
    /**
     * Starts at 0 for an instance built with the no-arg constructor. The Parcel constructor
     * overwrites it with the stored value.
     */
    public int is_face_verify = 0;
    /**
     * 是否允许邀请
     */
    public boolean invitation_switch;
    /**
     * 是否填写过推荐码
     */
    public boolean guidance_display;
    /**
     * 第三方登录手机号码
     */
    public String phone_number;
    /**
     * 生效后，点击邀请页面二维码，返回推荐人邀请码
     */
    public String back_ref_user_code;
    /**
     * 生效后，点击邀请页面二维码，返回推荐人用户uid
     */
    public String back_ref_user_uid;

    /**
     * Leaves string fields null, counters and flags at 0 or false, and is_face_verify at 0, so the
     * public fields can be filled in afterwards.
     */
    public Account() {
    }

    /**
     * Reads strings, ints and bytes in the same sequence as writeToParcel. A type or position
     * mismatch at any step shifts every later field.
     */
    protected Account(Parcel in) {
        nick_name = in.readString();
        ref_code = in.readString();
        ref_user_uid = in.readString();
        ref_user_code = in.readString();
        mobile = in.readString();
        invitation_number = in.readInt();
        image_url = in.readString();
        total_score = in.readInt();
        download_link = in.readString();
        id = in.readString();
        invitation_switch = in.readByte() != 0;
        guidance_display = in.readByte() != 0;
        phone_number = in.readString();
        back_ref_user_code = in.readString();
        back_ref_user_uid = in.readString();
        is_face_verify = in.readInt();
        realname = in.readString();
        idcard = in.readString();
    }

}
