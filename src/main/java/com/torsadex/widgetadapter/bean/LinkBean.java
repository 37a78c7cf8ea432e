/*
 * Describes a link with a type, url and category id, plus a target that is either a structured
 * LinkTargetBean or a plain string, and parcels all five fields. setTarget decides which target
 * field to fill from the runtime type of a parsed JSON value.
 */
package com.torsadex.widgetadapter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;

public class LinkBean implements Parcelable {

    public String type;
    public LinkTargetBean target_bean;
    public String target_string;
    public String url;
    public String categoryId;

    public LinkBean(String target_string) {
        this.target_string = target_string;
    }

    public LinkBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A fastjson JSONObject is converted into a LinkTargetBean and a String is stored as is. Any
     * other value, null included, leaves both fields unchanged, and neither branch clears the
     * other field.
     */
    public void setTarget(Object target) {
        if (target instanceof JSONObject) {
            this.target_bean = ((JSONObject) target).toJavaObject(LinkTargetBean.class);
        } else if (target instanceof String) this.target_string = (String) target;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeParcelable(this.target_bean, flags);
        dest.writeString(this.target_string);
        dest.writeString(this.url);
        dest.writeString(this.categoryId);
    }

    /**
     * Public, unlike the other beans' Parcel constructors. It reads the fields in writeToParcel's
     * order, with the nested target_bean possibly null.
     */
    public LinkBean(Parcel in) {
        this.type = in.readString();
        this.target_bean = in.readParcelable(LinkTargetBean.class.getClassLoader());
        this.target_string = in.readString();
        this.url = in.readString();
        this.categoryId = in.readString();
    }

    public static final Creator<LinkBean> CREATOR = new Creator<LinkBean>() {
        @Override
        public LinkBean createFromParcel(Parcel source) {
            return new LinkBean(source);
        }

        @Override
        public LinkBean[] newArray(int size) {
            return new LinkBean[size];
        }
    };
}
