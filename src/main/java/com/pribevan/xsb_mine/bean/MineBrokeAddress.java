/*
 * Holds a report's place as detail text plus an optional coordinate Value. It is Parcelable, so it
 * can travel inside a report bean.
 */
package com.pribevan.xsb_mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MineBrokeAddress implements Parcelable {

    public Value value;
    public String detail;

    /**
     * A non-static inner class, so each Value instance is tied to an outer MineBrokeAddress; lng
     * and lat are kept as strings.
     */
    public class Value{
        public String lng;
        public String lat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only detail is written, and the protected constructor reads that single string back, so
        // both sides must change together.
        dest.writeString(this.detail);
    }

    public MineBrokeAddress() {
    }

    protected MineBrokeAddress(Parcel in) {
        this.detail = in.readString();
    }

    public static final Creator<MineBrokeAddress> CREATOR = new Creator<MineBrokeAddress>() {
        @Override
        public MineBrokeAddress createFromParcel(Parcel source) {
            return new MineBrokeAddress(source);
        }

        @Override
        public MineBrokeAddress[] newArray(int size) {
            return new MineBrokeAddress[size];
        }
    };
}
