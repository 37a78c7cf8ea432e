/*
 * Holds one of the user's reports: text and HTML content, posting metadata, place, tags and
 * attachments. It is Parcelable and writes and reads every field in one fixed order. The nested
 * address, tag and attachment beans go through their own parcel code.
 */
package com.pribevan.xsb_mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 我的报料实体
 */

public class MineBrokeNewsBean implements Parcelable {

    public MineBrokeAddress address;
    public String eventAddress;
    public List<MineBrokeTagBean> tagList;
    public List<MineBrokeAppendixMsgBean> appendixMsg;
    public String phoneNumber;
    public String postUser;
    public String articleType;
    public String cruser;
    public String articleContent;
    public String id;

    public String crtime;
    /**
     * Boxed so that it can be null; the parcel code stores a presence byte before it.
     */
    public Long postTime;
    public String articleCostStatus;
    public String relatedName;

    public String articleHtmlCon;

    public String clientSource;
    public String clientNickName;
    public String clientPassportId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also accepts a null address, and readParcelable gives null back for it.
        dest.writeParcelable(this.address, flags);
        dest.writeString(this.eventAddress);
        // writeTypedList accepts a null list, and createTypedArrayList in the reading constructor
        // returns null for it.
        dest.writeTypedList(this.tagList);
        dest.writeTypedList(this.appendixMsg);
        dest.writeString(this.relatedName);
        dest.writeString(this.clientPassportId);
        dest.writeString(this.articleCostStatus);
        dest.writeString(this.articleHtmlCon);
        dest.writeString(this.clientNickName);
        dest.writeString(this.crtime);
        dest.writeString(this.clientSource);

        // Parcel has no nullable long, so a flag byte comes first: 0 for null, or 1 followed by
        // the value. For example, 5000L is written as byte 1 and then the long 5000.
        if (this.postTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.postTime);
        }
        dest.writeString(this.phoneNumber);
        dest.writeString(this.postUser);
        dest.writeString(this.articleType);
        dest.writeString(this.cruser);
        dest.writeString(this.articleContent);
        dest.writeString(this.id);
    }

    public MineBrokeNewsBean() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote, including the flag byte before postTime, so
     * a change to either method must be copied to the other.
     */
    protected MineBrokeNewsBean(Parcel in) {
        // Uses MineBrokeAddress's class loader so that the nested Parcelable class can be found
        // when the bean is rebuilt.
        this.address = in.readParcelable(MineBrokeAddress.class.getClassLoader());
        this.eventAddress = in.readString();
        // Each element type's CREATOR rebuilds its list one element at a time.
        this.tagList = in.createTypedArrayList(MineBrokeTagBean.CREATOR);
        this.appendixMsg = in.createTypedArrayList(MineBrokeAppendixMsgBean.CREATOR);
        this.relatedName = in.readString();
        this.clientPassportId = in.readString();
        this.articleCostStatus = in.readString();
        this.articleHtmlCon = in.readString();
        this.clientNickName = in.readString();
        this.crtime = in.readString();
        this.clientSource = in.readString();

        // Byte 0 restores null; any other value means a long follows.
        if (in.readByte() == 0) {
            this.postTime = null;
        } else {
            this.postTime = in.readLong();
        }
        this.phoneNumber = in.readString();
        this.postUser = in.readString();
        this.articleType = in.readString();
        this.cruser = in.readString();
        this.articleContent = in.readString();
        this.id = in.readString();
    }

    /**
     * Lets Android rebuild the bean from a Parcel and create typed arrays of it, for example when
     * the bean is put in an Intent or Bundle.
     */
    public static final Creator<MineBrokeNewsBean> CREATOR = new Creator<MineBrokeNewsBean>() {
        @Override
        public MineBrokeNewsBean createFromParcel(Parcel source) {
            return new MineBrokeNewsBean(source);
        }

        @Override
        public MineBrokeNewsBean[] newArray(int size) {
            return new MineBrokeNewsBean[size];
        }
    };
}
