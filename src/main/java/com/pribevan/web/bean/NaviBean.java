/*
 * Holds a navigation target as latitude and longitude strings plus a name. Parcelable support
 * writes and reads the three strings in the same order.
 */
package com.pribevan.web.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

/**
 * cp_navi
 */
public class NaviBean implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 纬度
     */
    public String latitude;
    /**
     * 经度
     */
    public String lontitude;
    /**
     * 名称
     */
    public String name;

    /**
     * 是否有坐标
     */
    public boolean hasCoordinate() {
        // Both coordinates must be non-empty; the name plays no part.
        return !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(lontitude);
    }

    public boolean isEmpty() {
        // True only when all three fields are null or empty; a name alone makes it non-empty.
        return TextUtils.isEmpty(latitude) && TextUtils.isEmpty(lontitude) && TextUtils.isEmpty(name);
    }

    public static final Creator<NaviBean> CREATOR = new Creator<NaviBean>() {
        @Override
        public NaviBean createFromParcel(Parcel in) {
            return new NaviBean(in);
        }

        @Override
        public NaviBean[] newArray(int size) {
            return new NaviBean[size];
        }
    };

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor.
        dest.writeString(latitude);
        dest.writeString(lontitude);
        dest.writeString(name);
    }

    protected NaviBean(Parcel in) {
        latitude = in.readString();
        lontitude = in.readString();
        name = in.readString();
    }

    public NaviBean() {
    }
}
