/*
 * Holds one group of topic articles with its id, its name, whether more articles can be loaded and
 * a multi-select flag, and passes it between components as a Parcelable.
 */
package com.pribevan.xsb_news.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pribevan.xsb_news_common.bean.NewsBean;

import java.util.List;

public class NewsTopicGroup implements Parcelable {
    public long group_id;
    public String group_name;
    public boolean group_has_more;
    public List<NewsBean> group_articles;
    public boolean isCheck;// 是否是多选状态

    public NewsTopicGroup() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "NewsTopicGroup{" +
                "group_id=" + group_id +
                ", group_name='" + group_name + '\'' +
                ", group_has_more=" + group_has_more +
                ", isCheck=" + isCheck +
                ", group_articles=" + group_articles +
                '}';
    }

    /**
     * Only group_id, group_name and the two flags are written. group_articles is left out, so an
     * object rebuilt from a Parcel has a null list. Each boolean travels as a single byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.group_id);
        dest.writeString(this.group_name);
        dest.writeByte(this.group_has_more ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read in the same order writeToParcel writes: the id, the name, the has-more flag, then
     * the select flag.
     */
    protected NewsTopicGroup(Parcel in) {
        this.group_id = in.readLong();
        this.group_name = in.readString();
        this.group_has_more = in.readByte() != 0;
        this.isCheck = in.readByte() != 0;
    }

    public static final Parcelable.Creator<NewsTopicGroup> CREATOR = new Parcelable.Creator<NewsTopicGroup>() {
        @Override
        public NewsTopicGroup createFromParcel(Parcel source) {
            return new NewsTopicGroup(source);
        }

        @Override
        public NewsTopicGroup[] newArray(int size) {
            return new NewsTopicGroup[size];
        }
    };
}
