/*
 * Holds one attachment's id, name, size, file address and file type so it can travel in a Parcel,
 * for example as an element of NewsDetailBean.documents.
 */
package com.pribevan.xsb_news.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 新闻详情-附件
 *
 * */
public class Appendix  implements Parcelable{
    public int     id;
    public String  name;
    public long    size;
    public String  file_url;
    public String  file_type;

    public Appendix() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly, since Parcel values
        // carry no names.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeLong(this.size);
        dest.writeString(this.file_url);
        dest.writeString(this.file_type);
    }

    protected Appendix(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.size = in.readLong();
        this.file_url = in.readString();
        this.file_type = in.readString();
    }

    /**
     * Rebuilds instances for typed-list reads such as createTypedArrayList(Appendix.CREATOR) in
     * NewsDetailBean.
     */
    public static final Parcelable.Creator<Appendix> CREATOR = new Parcelable.Creator<Appendix>() {
        @Override
        public Appendix createFromParcel(Parcel source) {
            return new Appendix(source);
        }

        @Override
        public Appendix[] newArray(int size) {
            return new Appendix[size];
        }
    };
}
