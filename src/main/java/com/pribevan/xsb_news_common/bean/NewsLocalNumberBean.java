/*
 * Holds one local channel entry and moves between components through a Parcel, using a field order
 * that writeToParcel and the Parcel constructor share. Identity comes from related_channel_id, so
 * equals and hashCode treat entries with the same related channel as the same entry. id is used
 * instead only for getId, setId and toString.
 */
package com.pribevan.xsb_news_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地方号
 */
public class NewsLocalNumberBean implements Parcelable{

    public int display_attention;//是否显示关注按钮
    public String attention_count;//关注人数
    public String id;
    public int service_title_position;//1上方 | 2下方
    public int category_id;//分组id
    public String name;
    public String url;
    public String related_channel_id;//关联的地方号
    public String synopsis;//内容简介
    public String share_url;
    public String channel_name;
    public String local_url;//内部跳转
    public boolean attention;
    public boolean push;
    public String background_url;

    /**
     * Sets only the name, related channel and internal link. Every other field keeps its default
     * of 0, null or false.
     */
    public NewsLocalNumberBean(String name, String related_channel_id, String local_url) {
        this.related_channel_id = related_channel_id;
        this.local_url = local_url;
        this.name = name;
    }

    public NewsLocalNumberBean(){

    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        NewsLocalNumberBean other = (NewsLocalNumberBean) obj;
        if (related_channel_id == null) {
            return other.related_channel_id == null;
        } else return related_channel_id.equals(other.related_channel_id);
    }

    @Override
    public int hashCode() {
        // Hashes the same key that equals compares, and returns 0 when that key is null.
        return related_channel_id != null ? related_channel_id.hashCode() : 0;
    }

    /**
     * Reads the fifteen values in the order writeToParcel writes them. The booleans attention and
     * push are read back from bytes, where nonzero means true.
     */
    protected NewsLocalNumberBean(Parcel in) {
        display_attention = in.readInt();
        attention_count = in.readString();
        id = in.readString();
        service_title_position = in.readInt();
        category_id = in.readInt();
        name = in.readString();
        url = in.readString();
        related_channel_id = in.readString();
        synopsis = in.readString();
        share_url = in.readString();
        channel_name = in.readString();
        local_url = in.readString();
        attention = in.readByte() != 0;
        push = in.readByte() != 0;
        background_url = in.readString();
    }

    public static final Creator<NewsLocalNumberBean> CREATOR = new Creator<NewsLocalNumberBean>() {
        @Override
        public NewsLocalNumberBean createFromParcel(Parcel in) {
            return new NewsLocalNumberBean(in);
        }

        @Override
        public NewsLocalNumberBean[] newArray(int size) {
            return new NewsLocalNumberBean[size];
        }
    };
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(display_attention);
        dest.writeString(attention_count);
        dest.writeString(id);
        dest.writeInt(service_title_position);
        dest.writeInt(category_id);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(related_channel_id);
        dest.writeString(synopsis);
        dest.writeString(share_url);
        dest.writeString(channel_name);
        dest.writeString(local_url);
        dest.writeByte((byte) (attention ? 1 : 0));
        dest.writeByte((byte) (push ? 1 : 0));
        dest.writeString(background_url);
    }
}
