/*
 * Plain data holder for one banner entry; its only logic picks a title navigation mode from the
 * stored mode and the background color.
 */
package com.pribevan.xsb_news.bean;

import android.text.TextUtils;

public class NewsBeanBanner {

    public String id;
    public String title;
    public String url;
    public String channel_id;
    public String image_url;
    public String img_width;// 封面宽
    public String img_height;// 封面高
    public String read_count_general;
    public String tag;
    public boolean show_border = true;
    public int doc_type;
    public String description;
    public String mlf_id;
    public String channel_name; //栏目名称
    public long videoTime;
    public String video_url;// 视频地址
    public String cover_url;
    public String bg_color;

    public String comment_count_general;
    public String like_count_general;
    public String summary;

    public int  title_nav_mode;
    public boolean show_title = true;

    public String getBg_color() {
        return bg_color;
    }

    // 未设置模式或无背景色时默认为 1
    public int getTitle_nav_mode() {
        // E.g. mode 2 with an empty bg_color yields 1, mode 2 with a color set yields 2, and mode
        // 0 yields 1 in every case.
        return title_nav_mode == 0 || TextUtils.isEmpty(bg_color) ?  1  :  title_nav_mode;
    }
}
