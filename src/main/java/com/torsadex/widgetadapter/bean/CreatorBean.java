/*
 * Holds a profile record with an id, nickname, title, uuid, a destroyed value kept as a string,
 * and a nested AvatarBean. It round-trips these through an Android Parcel in declaration order.
 */
package com.torsadex.widgetadapter.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CreatorBean implements Parcelable {
    public CreatorBean() {
    }

    public String id;
    public String nickname;
    public String title;
    public String uuid;
    public String destroyed;
    public AvatarBean avatar;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.nickname);
        dest.writeString(this.title);
        dest.writeString(this.uuid);
        dest.writeString(this.destroyed);
        dest.writeParcelable(this.avatar, flags);
    }

    /**
     * Reads in the same order as writeToParcel. The nested avatar is read last and comes back null
     * if a null was written.
     */
    protected CreatorBean(Parcel in) {
        this.id = in.readString();
        this.nickname = in.readString();
        this.title = in.readString();
        this.uuid = in.readString();
        this.destroyed = in.readString();
        this.avatar = in.readParcelable(AvatarBean.class.getClassLoader());
    }

    public static final Creator<CreatorBean> CREATOR = new Creator<CreatorBean>() {
        @Override
        public CreatorBean createFromParcel(Parcel source) {
            return new CreatorBean(source);
        }

        @Override
        public CreatorBean[] newArray(int size) {
            return new CreatorBean[size];
        }
    };
}
