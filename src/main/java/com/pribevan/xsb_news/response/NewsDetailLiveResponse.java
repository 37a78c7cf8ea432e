/*
 * Carries what the live detail page needs in one response: its title, the status codes and
 * second-based times, the view, online and like counts, the scrolling texts, the tab menu, and the
 * Template, Banner and Share objects for the top area, banner media and sharing. The nested static
 * classes are plain holders with public fields. Their flag fields are ints compared against the
 * codes noted beside them.
 */
package com.pribevan.xsb_news.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_news.bean.NewsDetailLiveContentPagerItem;

import java.util.List;

/**
 * 直播详情(live/original/home)
 */
public class NewsDetailLiveResponse extends BaseResponse {
    public String onair_id;
    public String title;
    public int activity_status;// 2, 3: 活动未开始 / 已结束时不显示顶部
    public long start_time;// 秒
    public long end_time;// 秒
    public String live_status;// 直播状态文字
    public int live_status_int;// 2: 直播中, 4: 回放
    public long pv;// 观看人次
    public long online;// 在线人数
    public long like_number;
    public int on_like;// 1: 显示点赞
    public int top_status;// 1: 显示滚动文字
    /**
     * Texts for the scrolling line switched on by top_status.
     */
    public List<String> loop_text;
    public List<NewsDetailLiveContentPagerItem> menu;
    public Template template;
    public Share share;

    public static class Template {
        public Banner banner;
        public int on_ad;// 1: 显示顶部广告图
        public String ad_pic;
        public String ad_url;
        public int on_count_time;// 2: 未开始时不显示倒计时
        public String on_count_text;// 倒计时前的文字
    }

    public static class Banner {
        public int type;// 2: 视频, 其它: 图片
        /**
         * Banner items; type decides whether each is treated as a picture or a video.
         */
        public List<NewsDetailLiveResponseTemplateItem> attachment;
    }

    public static class Share {
        public String share_title;
        public String share_image;
        public String share_desc;
    }
}
