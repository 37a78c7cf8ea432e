/*
 * Holds one message-center notification and makes it Parcelable: ids, link type, link, channel id,
 * push title, content and icon, a read flag and a publish time. writeToParcel and the protected
 * Parcel constructor walk the same eleven fields in the same order. That order differs from the
 * declaration order (id comes before link_type). CREATOR exposes that constructor to the
 * framework.
 */
package com.pribevan.xsb_mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>
 * 消息中心的消息实体类
 */
public class MineMessageNotifyBean implements Parcelable {

    /**
     * 通知类型
     */
    public int link_type;

    /**
     * 消息   id
     */
    public String id;

    /**
     * 跳转内容说明
     */
    public String link_content;

    /**
     * 是否已读
     */
    public int readed;

    /**
     * 推送图标
     */
    public String push_icon;

    /**
     * 推送 id
     */
    public String push_id;

    /**
     * 推送标题
     */
    public String push_title;

    /**
     * 推送内容
     */
    public String push_content;

    /**
     * 推送时间
     */
    public long publish_time;

    /**
     * 频道 id
     */
    public String link_channel_id;

    /**
     * link 字符串值
     */
    public String link;

    public MineMessageNotifyBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here pairs with the read at the same position in the Parcel constructor. A
        // new field must go in at the same spot in both places, or every later field shifts to the
        // wrong value and type.
        dest.writeString(this.id);
        dest.writeInt(this.link_type);
        dest.writeString(this.link_content);
        dest.writeInt(this.readed);
        dest.writeString(this.push_icon);
        dest.writeString(this.push_id);
        dest.writeString(this.push_title);
        dest.writeString(this.push_content);
        // publish_time is written as a long, so the reader must use readLong; readInt would throw
        // off every read after it.
        dest.writeLong(this.publish_time);
        dest.writeString(this.link_channel_id);
        dest.writeString(this.link);
    }

    protected MineMessageNotifyBean(Parcel in) {
        this.id = in.readString();
        this.link_type = in.readInt();
        this.link_content = in.readString();
        this.readed = in.readInt();
        this.push_icon = in.readString();
        this.push_id = in.readString();
        this.push_title = in.readString();
        this.push_content = in.readString();
        this.publish_time = in.readLong();
        this.link_channel_id = in.readString();
        this.link = in.readString();
    }

    public static final Parcelable.Creator<MineMessageNotifyBean> CREATOR = new Parcelable.Creator<MineMessageNotifyBean>() {
        @Override
        public MineMessageNotifyBean createFromParcel(Parcel source) {
            return new MineMessageNotifyBean(source);
        }

        @Override
        public MineMessageNotifyBean[] newArray(int size) {
            return new MineMessageNotifyBean[size];
        }
    };
}
