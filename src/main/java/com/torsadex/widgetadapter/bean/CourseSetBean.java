/*
 * Carries the fields of a course set, all kept as strings except the nested cover, and moves them
 * across an Android Parcel. writeToParcel and the Parcel constructor walk the fields in the same
 * order. GridItemData reads this cover as a fallback for its own and prefers this studentNum over
 * its own.
 */
package com.torsadex.widgetadapter.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseSetBean implements Parcelable {
    public CourseSetBean() {
    }

    public String id;
    public String type;
    public String title;
    public String subtitle;
    public String status;
    public AvatarBean cover;
    public String studentNum;
    public String discountType;
    public String discount;
    public String maxCoursePrice;
    public String minCoursePrice;
    public String defaultCourseId;
    public String productId;
    public String goodsId;
    public String summary;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.status);
        // A null cover is written as a null marker and comes back as null; otherwise the nested
        // bean's class name and its fields are written inline.
        dest.writeParcelable(this.cover, flags);
        dest.writeString(this.studentNum);
        dest.writeString(this.discountType);
        dest.writeString(this.discount);
        dest.writeString(this.maxCoursePrice);
        dest.writeString(this.minCoursePrice);
        dest.writeString(this.defaultCourseId);
        dest.writeString(this.productId);
        dest.writeString(this.goodsId);
        dest.writeString(this.summary);
    }

    /**
     * Field order here must match writeToParcel exactly, because a Parcel holds no field names; a
     * single mismatch shifts every later string.
     */
    protected CourseSetBean(Parcel in) {
        this.id = in.readString();
        this.type = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.status = in.readString();
        // The class loader lets the Parcel find AvatarBean's CREATOR from the class name written
        // with it.
        this.cover = in.readParcelable(AvatarBean.class.getClassLoader());
        this.studentNum = in.readString();
        this.discountType = in.readString();
        this.discount = in.readString();
        this.maxCoursePrice = in.readString();
        this.minCoursePrice = in.readString();
        this.defaultCourseId = in.readString();
        this.productId = in.readString();
        this.goodsId = in.readString();
        this.summary = in.readString();
    }

    public static final Creator<CourseSetBean> CREATOR = new Creator<CourseSetBean>() {
        @Override
        public CourseSetBean createFromParcel(Parcel source) {
            return new CourseSetBean(source);
        }

        @Override
        public CourseSetBean[] newArray(int size) {
            return new CourseSetBean[size];
        }
    };
}
