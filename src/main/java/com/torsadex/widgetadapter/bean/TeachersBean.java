/*
 * Holds a teacher's profile strings and an AvatarBean, parcels them in declaration order, and
 * offers getCover to pick one avatar size. GridItemData uses it both for a single head teacher and
 * for a typed list of teachers.
 */
package com.torsadex.widgetadapter.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TeachersBean implements Parcelable {
    public TeachersBean() {
    }

    public String id;
    public String nickname;
    public String title;
    public String uuid;
    public String destroyed;
    public AvatarBean avatar;
    public String about;
    public String truename;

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
        // The avatar sits between destroyed and about in the parcel, so the Parcel constructor
        // must read it at that same position.
        dest.writeParcelable(this.avatar, flags);
        dest.writeString(this.about);
        dest.writeString(this.truename);
    }

    protected TeachersBean(Parcel in) {
        this.id = in.readString();
        this.nickname = in.readString();
        this.title = in.readString();
        this.uuid = in.readString();
        this.destroyed = in.readString();
        this.avatar = in.readParcelable(AvatarBean.class.getClassLoader());
        this.about = in.readString();
        this.truename = in.readString();
    }

    public static final Creator<TeachersBean> CREATOR = new Creator<TeachersBean>() {
        @Override
        public TeachersBean createFromParcel(Parcel source) {
            return new TeachersBean(source);
        }

        @Override
        public TeachersBean[] newArray(int size) {
            return new TeachersBean[size];
        }
    };
    /**
     * Returns null when there is no avatar; index 0 gives small, 1 gives middle, and any other
     * value gives large. Unlike GridItemData.getCover, there is no fallback source.
     */
    public String getCover(int index) {
        if (avatar == null) return null;
        return index == 0 ? avatar.small : index == 1 ? avatar.middle : avatar.large;
    }
}
