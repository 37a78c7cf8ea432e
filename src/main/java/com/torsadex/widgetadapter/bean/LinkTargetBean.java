/*
 * Holds the id, title, course set id and displayed title of a link target as strings.
 * LinkBean.setTarget fills it from a JSON object, and it is parcelled in declaration order.
 */
package com.torsadex.widgetadapter.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LinkTargetBean implements Parcelable {
    public LinkTargetBean() {
    }

    public String id;
    public String title;
    public String courseSetId;
    public String displayedTitle;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.courseSetId);
        dest.writeString(this.displayedTitle);
    }

    /**
     * Must read the four strings in the order writeToParcel writes them, since a Parcel carries no
     * field names.
     */
    protected LinkTargetBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.courseSetId = in.readString();
        this.displayedTitle = in.readString();
    }

    public static final Creator<LinkTargetBean> CREATOR = new Creator<LinkTargetBean>() {
        @Override
        public LinkTargetBean createFromParcel(Parcel source) {
            return new LinkTargetBean(source);
        }

        @Override
        public LinkTargetBean[] newArray(int size) {
            return new LinkTargetBean[size];
        }
    };
}
