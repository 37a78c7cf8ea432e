/*
 * Holds three strings, small, middle and large, which the getCover methods elsewhere pick by
 * index, and passes them through an Android Parcel in that fixed order.
 */
package com.torsadex.widgetadapter.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarBean implements Parcelable {
    public AvatarBean() {
    }

    public String small;
    public String middle;
    public String large;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.small);
        dest.writeString(this.middle);
        dest.writeString(this.large);
    }

    /**
     * Reads the strings back in the order writeToParcel wrote them; a change to one side must be
     * mirrored on the other.
     */
    protected AvatarBean(Parcel in) {
        this.small = in.readString();
        this.middle = in.readString();
        this.large = in.readString();
    }

    public static final Creator<AvatarBean> CREATOR = new Creator<AvatarBean>() {
        @Override
        public AvatarBean createFromParcel(Parcel source) {
            return new AvatarBean(source);
        }

        @Override
        public AvatarBean[] newArray(int size) {
            return new AvatarBean[size];
        }
    };
}
