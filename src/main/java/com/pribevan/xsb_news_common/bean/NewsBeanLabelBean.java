/*
 * Describes one label entry, with selected and unselected icons, a link and its own list of
 * NewsBean contents, and parcels it so it can travel inside NewsBean.label_list.
 */
package com.pribevan.xsb_news_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewsBeanLabelBean implements Parcelable {
    public String pic_selected;//选中的icon
    public String pic_unselected;//未选中的icon
    public String link;//跳转地址
    public int show_type;//显示类型
    public String sort_number;//排序号
    public List<NewsBean> content_list;//内容列表

    /**
     * Reads in the same order writeToParcel writes. show_type is in neither method, so an
     * unparceled copy has it as 0.
     */
    protected NewsBeanLabelBean(Parcel in) {
        pic_selected = in.readString();
        pic_unselected = in.readString();
        link = in.readString();
        sort_number = in.readString();
        content_list = in.createTypedArrayList(NewsBean.CREATOR);
    }

    public NewsBeanLabelBean() {

    }

    //parcelable需要
    public static final Creator<NewsBeanLabelBean> CREATOR = new Creator<NewsBeanLabelBean>() {
        @Override
        public NewsBeanLabelBean createFromParcel(Parcel in) {
            return new NewsBeanLabelBean(in);
        }

        @Override
        public NewsBeanLabelBean[] newArray(int size) {
            return new NewsBeanLabelBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    //write和read需要对应
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(pic_selected);
        parcel.writeString(pic_unselected);
        parcel.writeString(link);
        parcel.writeString(sort_number);
        // content_list is written through NewsBean's typed-list support, and a null list comes
        // back as null.
        parcel.writeTypedList(content_list);
    }
}
