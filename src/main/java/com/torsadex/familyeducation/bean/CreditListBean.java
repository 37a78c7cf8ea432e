/*
 * Describes one year's credit entry, with counts and flags kept as Strings and the three times as
 * longs, and makes it Parcelable.
 */
package com.torsadex.familyeducation.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CreditListBean implements Parcelable {

    public String id;
    public String year;
    public String credit;
    public long createdTime;
    public long updatedTime;
    public String canCompensate;
    public long compensateTime;
    public String finishUserNum;
    public String onTimeUserNum;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and longs are interleaved; the reader must call readLong exactly where writeLong
        // was used, at positions 4, 5 and 7, or every later field is misread.
        dest.writeString(this.id);
        dest.writeString(this.year);
        dest.writeString(this.credit);
        dest.writeLong(this.createdTime);
        dest.writeLong(this.updatedTime);
        dest.writeString(this.canCompensate);
        dest.writeLong(this.compensateTime);
        dest.writeString(this.finishUserNum);
        dest.writeString(this.onTimeUserNum);
    }

    public CreditListBean() {
    }

    /**
     * Mirrors writeToParcel field for field; adding a field means appending it at the same
     * position in both methods.
     */
    protected CreditListBean(Parcel in) {
        this.id = in.readString();
        this.year = in.readString();
        this.credit = in.readString();
        this.createdTime = in.readLong();
        this.updatedTime = in.readLong();
        this.canCompensate = in.readString();
        this.compensateTime = in.readLong();
        this.finishUserNum = in.readString();
        this.onTimeUserNum = in.readString();
    }

    /**
     * newArray only allocates a typed array of nulls; its entries are filled by createFromParcel.
     */
    public static final Creator<CreditListBean> CREATOR = new Creator<CreditListBean>() {
        @Override
        public CreditListBean createFromParcel(Parcel source) {
            return new CreditListBean(source);
        }

        @Override
        public CreditListBean[] newArray(int size) {
            return new CreditListBean[size];
        }
    };
}
