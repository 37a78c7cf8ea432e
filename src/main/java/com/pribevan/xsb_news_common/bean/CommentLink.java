/*
 * Describes a link in a comment as an address and a numeric type, and is Parcelable so it can
 * travel in bundles and intents. The type is kept twice, in the public url_type and the private
 * urlType, and setUrlType and the parcel constructor set both together. Only url and url_type go
 * into the parcel; on reading, urlType is restored from url_type.
 */
package com.pribevan.xsb_news_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class CommentLink implements Parcelable {
    public String url;
    public int url_type;
    private int urlType;

    public CommentLink() {
    }

    /**
     * Returns only the private copy; assigning url_type directly does not change what this
     * returns.
     */
    public int getUrlType() {
        return urlType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
        url_type = urlType;
    }

    @NonNull
    @Override
    public String toString() {
        // Returns the address alone, so the result is null while url is unset.
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeInt(this.url_type);
    }

    protected CommentLink(Parcel in) {
        this.url = in.readString();
        this.url_type = in.readInt();
        this.urlType = this.url_type;
    }

    public static final Parcelable.Creator<CommentLink> CREATOR = new Parcelable.Creator<CommentLink>() {
        @Override
        public CommentLink createFromParcel(Parcel source) {
            return new CommentLink(source);
        }

        @Override
        public CommentLink[] newArray(int size) {
            return new CommentLink[size];
        }
    };
}
