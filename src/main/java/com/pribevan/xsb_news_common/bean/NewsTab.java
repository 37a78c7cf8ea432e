/*
 * Holds one news column's settings as public fields and moves them between Android components
 * through Parcelable. writeToParcel and the Parcel constructor must keep the same field order and
 * types, because the reader consumes values in exactly the sequence the writer produced. Equality
 * and hashing depend only on id, name and nav_parameter, and clone makes a field-by-field shallow
 * copy.
 */
package com.pribevan.xsb_news_common.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.pribevan.xsb_news_common.i.XSBCloneable;

import java.util.Objects;

public class NewsTab implements Parcelable, XSBCloneable {
    /**
     * 栏目id
     */
    public String id;

    /**
     * 栏目名称
     */
    public String name;

    /**
     * 栏目对应的类型。可能是一个容器，一个推荐列表，外链网址等。
     */
    public String nav_type;

    /**
     * 栏目参数。获取对应栏目的请求参数，如果不为空，直接调用此接口获取。
     * 根据nav_type 和 nav_parameter 跳转指定相应的 Fragment
     */
    public String nav_parameter;

    /**
     * 是否折叠
     */
    public boolean collapsed;

    /**
     * 是否选中
     */
    public boolean selected;

    /**
     * 频道编码
     */
    public String code;

    /**
     * 如果被停用的话，不显示任何内容
     */
    public boolean enabled;

    /**
     * 排序号
     */
    public String sort_number;

    /**
     * 标签类型
     */
    public int tab_type;

    /**
     * 分享链接：定义单独某个频道的分享链接
     */
    public String share_url;

    /**
     * 如果有值的话，为周边的分享参数
     */
    public String place_number_parent_name;

    /**
     * 启动指定virtual_type的焦点注册事件
     */
    public boolean focus_special;

    /**
     * 栏目名图片类型：1文本(默认) 2图片
     * 注：只有name_type=2时dark_img才有值
     */
    public int name_type = 1;

    /**
     * 深色背景图片
     */
    public String dark_img;

    /**
     * 浅色背景图片
     */
    public String light_img;

    /**
     * 图片宽度，代表当前图片占位宽度。
     * 使用场景：为兼容图片大小不标准，导致各种比例拉伸，需要告知此图片的结构尺寸，客户端结合此字段对背景图进行适配和处理
     */
    public int imgWidth;

    /**
     * 背景图片的乘法颜色值
     */
    public String bkg_color;
    /**
     * 背景图片
     */
    public String bkg_url;
    /**
     * 是否是菜单栏子栏目样式: 0：原有子栏目，1:顶部栏横向二级栏目，2： 侧边栏二级栏目
     */
    public int sub_style = 0;

    /**
     * 背景色颜色类别 1:跟随首页通用类型  2：跟随请求返回得十六进制
     */
    public int back_color_type = 1;

    private boolean isImg;

    /**
     * Reads fields in exactly the order writeToParcel writes them, and booleans travel as one byte
     * where any nonzero value means true. bkg_color, bkg_url and back_color_type are not in the
     * stream, so a restored tab keeps their initial values: null, null and 1.
     */
    protected NewsTab(Parcel in) {
        id = in.readString();
        name = in.readString();
        nav_type = in.readString();
        nav_parameter = in.readString();
        collapsed = in.readByte() != 0;
        selected = in.readByte() != 0;
        code = in.readString();
        enabled = in.readByte() != 0;
        sort_number = in.readString();
        tab_type = in.readInt();
        share_url = in.readString();
        place_number_parent_name = in.readString();
        focus_special = in.readByte() != 0;
        name_type = in.readInt();
        sub_style = in.readInt();
        isImg = in.readByte() != 0;
        dark_img = in.readString();
        light_img = in.readString();
        imgWidth = in.readInt();
    }

    /**
     * Returns a shallow copy from Object.clone. If that throws CloneNotSupportedException, the
     * trace is printed and this same instance is returned, so a caller can receive the original
     * rather than a copy.
     */
    @NonNull
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Only id, name and nav_parameter are compared. Two tabs that differ just in selected or
     * collapsed are equal, so one replaces the other in a HashSet or as a HashMap key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NewsTab newsTab = (NewsTab) o;
        return Objects.equals(id, newsTab.id) && Objects.equals(name, newsTab.name) && Objects.equals(nav_parameter, newsTab.nav_parameter);
    }

    /**
     * Hashes the same three fields that equals compares, so equal tabs always land in the same
     * hash bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, name, nav_parameter);
    }

    /**
     * Computed on each call rather than read from the isImg field. name_type 2 with dark_img
     * "a.png" gives true, while name_type 2 with an empty or null dark_img gives false, as does
     * the default name_type 1.
     */
    public boolean isImg() {
        return name_type == 2 && !TextUtils.isEmpty(dark_img);
    }

    /**
     * Leaves out id and most fields, so two different tabs can print alike.
     */
    @Override
    public String toString() {
        return "NewsTab{" +
                "name='" + name + '\'' +
                ", nav_type='" + nav_type + '\'' +
                ", nav_parameter='" + nav_parameter + '\'' +
                ", collapsed=" + collapsed +
                ", enabled=" + enabled +
                '}';
    }

    public NewsTab(String name) {
        this.name = name;
    }

    public NewsTab() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(nav_type);
        dest.writeString(nav_parameter);
        dest.writeByte((byte) (collapsed ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(code);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeString(sort_number);
        dest.writeInt(tab_type);
        dest.writeString(share_url);
        dest.writeString(place_number_parent_name);
        dest.writeByte((byte) (focus_special ? 1 : 0));
        dest.writeInt(name_type);
        dest.writeInt(sub_style);
        dest.writeByte((byte) (isImg ? 1 : 0));
        dest.writeString(dark_img);
        dest.writeString(light_img);
        dest.writeInt(imgWidth);
    }

    /**
     * Lets Parcel rebuild NewsTab instances and arrays; createFromParcel delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<NewsTab> CREATOR = new Creator<NewsTab>() {
        @Override
        public NewsTab createFromParcel(Parcel in) {
            return new NewsTab(in);
        }

        @Override
        public NewsTab[] newArray(int size) {
            return new NewsTab[size];
        }
    };
}
