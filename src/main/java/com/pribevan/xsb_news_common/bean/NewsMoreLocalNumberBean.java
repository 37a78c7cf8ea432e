/*
 * Holds a named group of local channel entries and moves through a Parcel. Group fields are
 * written first and the child list last, and each child is written and read through
 * NewsLocalNumberBean's own parceling. Equality and hashing use only the group id.
 */
package com.pribevan.xsb_news_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 地方号
 */
public class NewsMoreLocalNumberBean implements Parcelable {
    public List<NewsLocalNumberBean> place_number_child_dto;
    public String id;
    public String name;
    public int status;
    public String background_url;

    public NewsMoreLocalNumberBean() {

    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        NewsMoreLocalNumberBean other = (NewsMoreLocalNumberBean) obj;
        if (id == null) {
            return other.id == null;
        } else return id.equals(other.id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.status);
        dest.writeString(this.background_url);
        dest.writeTypedList(this.place_number_child_dto);
    }

    /**
     * Reads values in the order writeToParcel writes them, ending with the children, which
     * NewsLocalNumberBean.CREATOR rebuilds.
     */
    protected NewsMoreLocalNumberBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.status = in.readInt();
        this.background_url = in.readString();
        this.place_number_child_dto = in.createTypedArrayList(NewsLocalNumberBean.CREATOR);
    }

    public static final Creator<NewsMoreLocalNumberBean> CREATOR = new Creator<NewsMoreLocalNumberBean>() {
        @Override
        public NewsMoreLocalNumberBean createFromParcel(Parcel source) {
            return new NewsMoreLocalNumberBean(source);
        }

        @Override
        public NewsMoreLocalNumberBean[] newArray(int size) {
            return new NewsMoreLocalNumberBean[size];
        }
    };
}
