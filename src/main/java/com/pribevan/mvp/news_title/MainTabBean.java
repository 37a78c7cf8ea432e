/*
 * Holds the settings of one main tab: its link, colours, icons, title bar, weather, search, bubble
 * and repeat-click options. It implements Parcelable so it can be passed between Android
 * components. writeToParcel flattens the fields in a fixed order, and the Parcel constructor reads
 * them back in that same order. CREATOR calls that constructor when the system rebuilds the
 * object. The nested WeatherDataBean travels inside the same parcel. popup_config, new_top_nav and
 * header_nav_config are not written, so a copy rebuilt from a Parcel has all three null.
 */
package com.pribevan.mvp.news_title;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MainTabBean implements Parcelable {

    /**
     * Also serves as the tab's identity: NewsTitleUtils keys its fragment map by this value, so
     * two tabs with the same url share one slot.
     */
    public String url;//[{"url":"123"},
    public String tabColor_select;  //"tabColor":{"select":"#E6402E","default":"#999999"},
    public String tabColor_default;
    public int tabType;    // "tabType":1,
    public int urlType;    // "urlType": 0,

    public String tabImg_default;
    public String tabImg_select;   // "tabImg": { "default": "", "select":""},

    public String tabName; // "tabName": "头条"

    //title--Bar-begin
    public String title_bg;//"title_bg":"#fff",
    public String title_name;//"title_name":"头条",
    public String title_ImgUrl; //"title_ImgUrl":"",
    public String title_ImgUrl_mode; //"title_ImgUrl_mode":"",
    public String title_url;//"title_url":""

    public String title_leftImgUrl;//"title_leftImgUrl":""
    public String title_leftImgUrl_mode;//"title_leftImgUrl_mode":"",
    public String title_leftUrl;// "title_leftUrl":""

    public String title_rightImgUrl;
    public String title_rightImgUrl_mode;
    public String title_rightUrl;    //"title_rightImgUrl":"","title_rightUrl":"",
    public String title_rightText;
    public String textColor; // 文字颜色
    public String weather_color;// 天气颜色
    public int weatherAppearanceType;// 天气显示样式( 0-什么都不显示，即时温度默认为0.1 1-无温度，显示图标 2-即时温度,包含图标 3-最高温度到最低温度，消息字样图标 4-水印样式，最高温度至最低温度，即时温度的图标)
    public int weatherLocation; // 显示地区( 0-显示用户所在位置 1-表示杭州地区 )
    public int weather_source;    // "weather_source": 0,              // 天气源( 0-哈尔 默认 1-百度 )
    /**
     * Written with writeParcelable and may be null. When it is non-null, NewsTitleUtils.put copies
     * its weather_logo_url into shared data.
     */
    public WeatherDataBean weather; //"weather": { "high_tmp": "23", "low_tmp": "16", "weather_logo_url": "", "weather_logo_url_mode":"","h5_share_url": ""},
    public int showTmp;//"showTmp":0,

    /* "isShowQR":0   显示二维码
    0-左  1-中 2-右   "isShowQR":0, */
    public int right_sign_text;
    /**
     * Starts at -1 rather than 0, so a bean from the no-argument constructor holds a value outside
     * the 0/1 range until something assigns it.
     */
    public int searchType = -1;//"searchType":0,              // 搜索框显示类型(0-显示检索 1-显示热搜)
    /**
     * True for a freshly built bean; the Parcel constructor replaces it with whatever byte was
     * written.
     */
    public boolean isStatusBarDark = true;                  //状态栏模式
    public int isShowQR;//"isShowQR":0

    /* 购票悬浮框  0:关闭   1：开启*/
    public int isShopping;

    public int showMessage; //消息：0:关闭    1:开启

    /**
     * 标题栏是否包含导航条
     */
    public boolean title_contain_nav;

    /**
     * 导航条的颜色模式  0:白色模式   1:黑色模式
     */
    public int title_nav_color_mode = 1;

    /**
     * 我 页面的 个人中心开启样式 0-关闭显示 1-展示方式1 2-展示方式2 笔耕等级 记录行数
     */
    public int mine_record_style;

    /**
     * 我 页面的 我的模块开启样式 0-关闭显示 1-展示方式1 2-展示方式2
     */
    public int mine_module_style;

    /**
     * 气泡内容
     */
    public String bubble_content;

    /**
     * 气泡是否显示
     */
    public boolean bubble_is_show = false;

    /**
     * 气泡结束显示时间
     */
    public Long bubble_show_end = 0L;

    /**
     * 气泡开始显示时间
     */
    public Long bubble_show_start = 0L;

    /**
     * 气泡点击链接
     */
    public String bubble_url;

    /**
     * 默认模块索引
     */
    public int default_module_index;

    /**
     * 当前显示的tab
     */
    public int tabType_selected;

    /**
     * 重复点击事件
     */
    public boolean repeat_click;

    /**
     * 重复点击的URL
     */
    public String repeat_click_link;

    /**
     * Prints only some of the fields, for logging. It reads signType, which is declared below, and
     * leaves out the bubble, nav, mine and image-mode fields, so its output is not a full dump.
     */
    @Override
    public String toString() {
        return "MainTabBean{" +
                "url='" + url + '\'' +
                ", tabColor_select='" + tabColor_select + '\'' +
                ", tabColor_default='" + tabColor_default + '\'' +
                ", tabImg_default='" + tabImg_default + '\'' +
                ", tabImg_select='" + tabImg_select + '\'' +
                ", tabName='" + tabName + '\'' +
                ", tabType=" + tabType +
                ", urlType=" + urlType +
                ", title_bg='" + title_bg + '\'' +
                ", title_name='" + title_name + '\'' +
                ", title_ImgUrl='" + title_ImgUrl + '\'' +
                ", title_url='" + title_url + '\'' +
                ", title_leftImgUrl='" + title_leftImgUrl + '\'' +
                ", title_leftUrl='" + title_leftUrl + '\'' +
                ", title_rightImgUrl='" + title_rightImgUrl + '\'' +
                ", title_rightUrl='" + title_rightUrl + '\'' +
                ", title_rightText='" + title_rightText + '\'' +
                ", isStatusBarDark=" + isStatusBarDark +
                ", searchType=" + searchType +
                ", textColor='" + textColor + '\'' +
                ", weather_color='" + weather_color + '\'' +
                ", signType=" + signType +
                ", weatherAppearanceType=" + weatherAppearanceType +
                ", weatherLocation=" + weatherLocation +
                ", weather_source=" + weather_source +
                ", weather=" + weather +
                ", right_sign_text=" + right_sign_text +
                ", isShowQR=" + isShowQR +
                '}';
    }

    /**
     * 判断显示哪个模块，0全部显示，1新华发布，2市县长信箱，3政民互动,只显示市县长信箱，政民互动不显示
     */
    public int signType;

    public List<PopupConfigBean> popup_config;

    public newtTopNav new_top_nav;

    /**
     * A list of rows, each row a list of title beans. Like popup_config and new_top_nav, it is not
     * parceled.
     */
    public List<List<MainTabTitleBean>> header_nav_config;

    /**
     * Leaves every field at its declared default, for example searchType -1, isStatusBarDark true
     * and both bubble times 0L.
     */
    public MainTabBean() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores no field names, only values in sequence. The constructor must therefore
        // read the same types in this exact order, and adding, removing or moving a write without
        // the matching read shifts every later value.
        dest.writeString(this.url);
        dest.writeString(this.tabColor_select);
        dest.writeString(this.tabColor_default);
        dest.writeString(this.tabImg_default);
        dest.writeString(this.tabImg_select);
        dest.writeString(this.tabName);
        dest.writeInt(this.tabType);
        dest.writeInt(this.urlType);
        dest.writeString(this.title_bg);
        dest.writeString(this.title_name);
        dest.writeString(this.title_ImgUrl);
        dest.writeString(this.title_ImgUrl_mode);
        dest.writeString(this.title_url);
        dest.writeString(this.title_leftImgUrl);
        dest.writeString(this.title_leftImgUrl_mode);
        dest.writeString(this.title_leftUrl);
        dest.writeString(this.title_rightImgUrl);
        dest.writeString(this.title_rightImgUrl_mode);
        dest.writeString(this.title_rightUrl);
        dest.writeString(this.title_rightText);
        // Booleans go out as one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.isStatusBarDark ? (byte) 1 : (byte) 0);
        dest.writeInt(this.searchType);
        dest.writeString(this.textColor);
        dest.writeString(this.weather_color);
        dest.writeInt(this.signType);
        dest.writeInt(this.weatherAppearanceType);
        dest.writeInt(this.weatherLocation);
        dest.writeInt(this.weather_source);
        // The flags are passed through, so the weather bean is written under the same conditions
        // as this one.
        dest.writeParcelable(this.weather, flags);
        dest.writeInt(this.showTmp);
        dest.writeInt(this.right_sign_text);
        dest.writeInt(this.isShowQR);
        dest.writeInt(this.isShopping);
        dest.writeInt(this.showMessage);
        dest.writeByte(this.title_contain_nav ? (byte) 1 : (byte) 0);
        dest.writeInt(this.title_nav_color_mode);
        dest.writeInt(this.mine_record_style);
        dest.writeInt(this.mine_module_style);
        dest.writeString(this.bubble_content);
        dest.writeByte(this.bubble_is_show ? (byte) 1 : (byte) 0);
        // A boxed Long can be null, so a marker byte comes first. Null writes only 0, while a
        // value such as 1500 writes 1 followed by the long 1500.
        if (this.bubble_show_end == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.bubble_show_end);
        }
        if (this.bubble_show_start == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.bubble_show_start);
        }
        dest.writeString(this.bubble_url);
        dest.writeInt(this.default_module_index);
        dest.writeInt(this.tabType_selected);
        dest.writeByte(this.repeat_click ? (byte) 1 : (byte) 0);
        dest.writeString(this.repeat_click_link);
    }

    /**
     * Called through CREATOR. It rebuilds a bean by reading values in exactly the order
     * writeToParcel wrote them, overwriting the field defaults.
     */
    protected MainTabBean(Parcel in) {
        this.url = in.readString();
        this.tabColor_select = in.readString();
        this.tabColor_default = in.readString();
        this.tabImg_default = in.readString();
        this.tabImg_select = in.readString();
        this.tabName = in.readString();
        this.tabType = in.readInt();
        this.urlType = in.readInt();
        this.title_bg = in.readString();
        this.title_name = in.readString();
        this.title_ImgUrl = in.readString();
        this.title_ImgUrl_mode = in.readString();
        this.title_url = in.readString();
        this.title_leftImgUrl = in.readString();
        this.title_leftImgUrl_mode = in.readString();
        this.title_leftUrl = in.readString();
        this.title_rightImgUrl = in.readString();
        this.title_rightImgUrl_mode = in.readString();
        this.title_rightUrl = in.readString();
        this.title_rightText = in.readString();
        this.isStatusBarDark = in.readByte() != 0;
        this.searchType = in.readInt();
        this.textColor = in.readString();
        this.weather_color = in.readString();
        this.signType = in.readInt();
        this.weatherAppearanceType = in.readInt();
        this.weatherLocation = in.readInt();
        this.weather_source = in.readInt();
        // WeatherDataBean's class loader lets the nested object's CREATOR be found; a weather that
        // was written as null comes back null.
        this.weather = in.readParcelable(WeatherDataBean.class.getClassLoader());
        this.showTmp = in.readInt();
        this.right_sign_text = in.readInt();
        this.isShowQR = in.readInt();
        this.isShopping = in.readInt();
        this.showMessage = in.readInt();
        this.title_contain_nav = in.readByte() != 0;
        this.title_nav_color_mode = in.readInt();
        this.mine_record_style = in.readInt();
        this.mine_module_style = in.readInt();
        this.bubble_content = in.readString();
        this.bubble_is_show = in.readByte() != 0;
        // Mirrors the write side: a marker of 0 restores null and reads no long, while 1 reads the
        // following long, so a written 1500 comes back as 1500.
        if (in.readByte() == 0) {
            this.bubble_show_end = null;
        } else {
            this.bubble_show_end = in.readLong();
        }
        if (in.readByte() == 0) {
            this.bubble_show_start = null;
        } else {
            this.bubble_show_start = in.readLong();
        }
        this.bubble_url = in.readString();
        this.default_module_index = in.readInt();
        this.tabType_selected = in.readInt();
        this.repeat_click = in.readByte() != 0;
        this.repeat_click_link = in.readString();
    }

    /**
     * Required by Parcelable. createFromParcel rebuilds one bean from the stream, and newArray
     * makes typed arrays of the requested size.
     */
    public static final Creator<MainTabBean> CREATOR = new Creator<MainTabBean>() {
        @Override
        public MainTabBean createFromParcel(Parcel source) {
            return new MainTabBean(source);
        }

        @Override
        public MainTabBean[] newArray(int size) {
            return new MainTabBean[size];
        }
    };

    /**
     * A constant key string whose value is the same as its own name.
     */
    public static final String MainTabBean_arg_key = "MainTabBean_arg_key";
}
