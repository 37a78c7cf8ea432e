/*
 * Carries a user's credit summary and flattens it into an Android Parcel so it can be passed
 * between components.
 */
package com.torsadex.familyeducation.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CreditBean implements Parcelable {

    public String userId;
    public String credit; //学分
    public String isWhiteList;
    public String learnedTaskNum;//已学任务数
    public String learnedTime;//已学习时长

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All five fields are Strings written in this order; the Parcel constructor must read them
        // back in exactly the same order, or each field picks up its neighbour's value.
        dest.writeString(this.userId);
        dest.writeString(this.credit);
        dest.writeString(this.isWhiteList);
        dest.writeString(this.learnedTaskNum);
        dest.writeString(this.learnedTime);
    }

    public CreditBean() {
    }

    protected CreditBean(Parcel in) {
        this.userId = in.readString();
        this.credit = in.readString();
        this.isWhiteList = in.readString();
        this.learnedTaskNum = in.readString();
        this.learnedTime = in.readString();
    }

    /**
     * CREATOR is what Android looks up to rebuild the bean; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<CreditBean> CREATOR = new Creator<CreditBean>() {
        @Override
        public CreditBean createFromParcel(Parcel source) {
            return new CreditBean(source);
        }

        @Override
        public CreditBean[] newArray(int size) {
            return new CreditBean[size];
        }
    };
}
