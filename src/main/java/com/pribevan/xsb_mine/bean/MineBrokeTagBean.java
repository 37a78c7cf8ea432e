/*
 * Holds one tag selection as six strings (first- and second-class tag ids and names, plus a
 * channel id and name) and makes it Parcelable. writeToParcel and the protected Parcel constructor
 * move the fields in one fixed order. CREATOR gives the framework that constructor for rebuilding
 * single objects, and also builds sized arrays.
 */
package com.pribevan.xsb_mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 爆料的标签的实体
 */
public class MineBrokeTagBean implements Parcelable {
    /**
     * 爆料的标签的名称
     */
    public String firstTagName;
    /**
     * 频道的名称
     */
    public String channelName;
    /**
     * 一级标签id
     */
    public String firstClassTag;
    /**
     *爆料的标签的名称
     */
    public String secondTagName;
    /**
     * 频道id
     */
    public String channelId;
    /**
     * 二级标签id
     */
    public String secondClassTag;

    public MineBrokeTagBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly; swapping
        // two lines would silently put channelName into firstTagName, for example.
        dest.writeString(this.firstTagName);
        dest.writeString(this.channelName);
        dest.writeString(this.firstClassTag);
        dest.writeString(this.secondTagName);
        dest.writeString(this.channelId);
        dest.writeString(this.secondClassTag);
    }

    protected MineBrokeTagBean(Parcel in) {
        this.firstTagName = in.readString();
        this.channelName = in.readString();
        this.firstClassTag = in.readString();
        this.secondTagName = in.readString();
        this.channelId = in.readString();
        this.secondClassTag = in.readString();
    }

    /**
     * The framework finds this by the name CREATOR; newArray only allocates, leaving every slot
     * null.
     */
    public static final Parcelable.Creator<MineBrokeTagBean> CREATOR = new Parcelable.Creator<MineBrokeTagBean>() {
        @Override
        public MineBrokeTagBean createFromParcel(Parcel source) {
            return new MineBrokeTagBean(source);
        }

        @Override
        public MineBrokeTagBean[] newArray(int size) {
            return new MineBrokeTagBean[size];
        }
    };
}
