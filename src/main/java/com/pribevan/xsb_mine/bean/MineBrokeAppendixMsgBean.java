/*
 * Describes one attachment of a report: its ids, local path, type codes and url. It is Parcelable
 * so that report beans can carry lists of it, and its write and read methods must keep the same
 * field order.
 */
package com.pribevan.xsb_mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MineBrokeAppendixMsgBean implements Parcelable {

    public String appendixId;
    public String filePath;
    public String articleId;
    public int type;
    public int fileType;
    public String url;

    @Override
    public String toString() {
        // Builds debug text listing all six fields; a null string prints as null inside the
        // quotes.
        return "MineBrokeAppendixMsgBean{" +
                "appendixId='" + appendixId + '\'' +
                ", filePath='" + filePath + '\'' +
                ", articleId='" + articleId + '\'' +
                ", type=" + type +
                ", fileType=" + fileType +
                ", url='" + url + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes string, string, string, int, int, string in that order. The Parcel holds no field
        // names, so the reading constructor must consume values in the same order.
        dest.writeString(this.appendixId);
        dest.writeString(this.filePath);
        dest.writeString(this.articleId);
        dest.writeInt(this.type);
        dest.writeInt(this.fileType);
        dest.writeString(this.url);
    }

    public MineBrokeAppendixMsgBean() {
    }

    /**
     * Mirrors writeToParcel field for field; reading out of order shifts every later value into
     * the wrong field.
     */
    protected MineBrokeAppendixMsgBean(Parcel in) {
        this.appendixId = in.readString();
        this.filePath = in.readString();
        this.articleId = in.readString();
        this.type = in.readInt();
        this.fileType = in.readInt();
        this.url = in.readString();
    }

    /**
     * MineBrokeNewsBean passes this CREATOR to createTypedArrayList to rebuild its appendixMsg
     * list.
     */
    public static final Creator<MineBrokeAppendixMsgBean> CREATOR = new Creator<MineBrokeAppendixMsgBean>() {
        @Override
        public MineBrokeAppendixMsgBean createFromParcel(Parcel source) {
            return new MineBrokeAppendixMsgBean(source);
        }

        @Override
        public MineBrokeAppendixMsgBean[] newArray(int size) {
            return new MineBrokeAppendixMsgBean[size];
        }
    };
}
