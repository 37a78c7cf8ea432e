/*
 * Holds one local-area tab that is passed between Android components as a Parcelable; has_more
 * starts as true until it is set otherwise.
 */
package com.pribevan.xsb_news.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsLocalNumberTabBean implements Parcelable {
    public String name;//频道名
    public int sort_number;
    public String id;
    public boolean has_more = true;
    public String related_channel_id;// 当前选中地区关联的频道ID

    public NewsLocalNumberTabBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly, since a Parcel is read back by
     * position. has_more travels as one byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.sort_number);
        dest.writeString(this.id);
        dest.writeByte(this.has_more ? (byte) 1 : (byte) 0);
        dest.writeString(this.related_channel_id);
    }

    protected NewsLocalNumberTabBean(Parcel in) {
        this.name = in.readString();
        this.sort_number = in.readInt();
        this.id = in.readString();
        // Any nonzero byte reads back as true.
        this.has_more = in.readByte() != 0;
        this.related_channel_id = in.readString();
    }

    public static final Creator<NewsLocalNumberTabBean> CREATOR = new Creator<NewsLocalNumberTabBean>() {
        @Override
        public NewsLocalNumberTabBean createFromParcel(Parcel source) {
            return new NewsLocalNumberTabBean(source);
        }

        @Override
        public NewsLocalNumberTabBean[] newArray(int size) {
            return new NewsLocalNumberTabBean[size];
        }
    };
}
