/*
 * Describes one entry of a title navigation row: its id, image, link, name, login need, forum and
 * weather display settings. It implements Parcelable. writeToParcel and the Parcel constructor
 * handle the same fourteen fields in the same order. textColor, cxStyleType and tabs are not
 * written, so a copy rebuilt from a Parcel has textColor and tabs null and cxStyleType 0.
 */
package com.pribevan.mvp.news_title;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MainTabTitleBean implements Parcelable {

    public int id;
    public String title_ImgUrl;
    public String title_ImgUrl_mode;
    public String title_url;
    public String title_name;
    public boolean needLogin;
    public String navForumId;
    public String textColor; // 文字颜色
    public int weatherAppearanceType;// 天气显示样式( 0-什么都不显示，即时温度默认为0.1 1-无温度，显示图标 2-即时温度,包含图标 3-既时温度，消息字样图标 4-水印样式，最高温度至最低温度，即时温度的图标)
    public int showTmp;
    /* "isShowQR":0   显示二维码
    0-左  1-中 2-右   "isShowQR":0, */
    public int right_sign_text;
    public int isShowQR; // 显示二维码

    public int cxStyleType;

    public String searchValue;


    /**
     * The nested tab list is held here but is not parceled.
     */
    public List<NewsTitleTabBean> tabs;

    public String navnavId; //feed流专用
    public int signType;

    public MainTabTitleBean() {
    }

    @Override
    public String toString() {
        return "MainTabTitleBean{" +
                "id=" + id +
                ", title_ImgUrl='" + title_ImgUrl + '\'' +
                ", title_ImgUrl_mode='" + title_ImgUrl_mode + '\'' +
                ", title_url='" + title_url + '\'' +
                ", title_name='" + title_name + '\'' +
                ", needLogin='" + needLogin + '\'' +
                ", navForumId='" + navForumId + '\'' +
                ", weatherAppearanceType=" + weatherAppearanceType +
                ", showTmp=" + showTmp +
                ", isShowQR=" + isShowQR +
                ", searchValue='" + searchValue + '\'' +
                ", navnavId='" + navnavId + '\'' +
                ", signType=" + signType +
                ", right_sign_text=" + right_sign_text +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor: a Parcel has no field names, so
        // each write must match a read of the same type at the same position.
        dest.writeInt(this.id);
        dest.writeString(this.title_ImgUrl);
        dest.writeString(this.title_ImgUrl_mode);
        dest.writeString(this.title_url);
        dest.writeString(this.title_name);
        // needLogin travels as one byte, 1 for true, and any non-zero byte reads back as true.
        dest.writeByte(this.needLogin ? (byte) 1 : (byte) 0);
        dest.writeString(this.navForumId);
        dest.writeInt(this.weatherAppearanceType);
        dest.writeInt(this.showTmp);
        dest.writeInt(this.isShowQR);
        dest.writeString(this.searchValue);
        dest.writeString(this.navnavId);
        dest.writeInt(this.signType);
        dest.writeInt(this.right_sign_text);
    }

    /**
     * Reads in writeToParcel's order; fields that are not parceled keep their Java defaults.
     */
    protected MainTabTitleBean(Parcel in) {
        this.id = in.readInt();
        this.title_ImgUrl = in.readString();
        this.title_ImgUrl_mode = in.readString();
        this.title_url = in.readString();
        this.title_name = in.readString();
        this.needLogin = in.readByte() != 0;
        this.navForumId = in.readString();
        this.weatherAppearanceType = in.readInt();
        this.showTmp = in.readInt();
        this.isShowQR = in.readInt();
        this.searchValue = in.readString();
        this.navnavId = in.readString();
        this.signType = in.readInt();
        this.right_sign_text = in.readInt();
    }

    /**
     * Parcelable hook the system uses to rebuild one bean or to size a typed array.
     */
    public static final Creator<MainTabTitleBean> CREATOR = new Creator<MainTabTitleBean>() {
        @Override
        public MainTabTitleBean createFromParcel(Parcel source) {
            return new MainTabTitleBean(source);
        }

        @Override
        public MainTabTitleBean[] newArray(int size) {
            return new MainTabTitleBean[size];
        }
    };
}
