/*
 * Shared constants: list item type ids, string keys for local-number screens, card display codes,
 * and one layout resource. The LIST_TYPE and CODE sets overlap, since LIST_TYPE_E and CODE_E are
 * both 9, so code that checks a value must know which set it came from.
 */
package com.pribevan.xsb_news_common;

public class NewsListTypeConstant {

    //左边标题+右边图
    public static final int LIST_TYPE_A = 115;

    //单图
    public static final int LIST_TYPE_B = 8;

    //3图
    public static final int LIST_TYPE_C = 11;

    //广告联播
    public static final int LIST_TYPE_D = 7;

    //图集
    public static final int LIST_TYPE_E = 9;

    //标签
    public static final int LIST_TYPE_G = 1221;

    //标题+标签+图
    public static final int LIST_TYPE_H = 96279528;

    //标签+标题+图
    public static final int LIST_TYPE_I = 95279529;

    public static final int LIST_TYPE_J = 15;
    public static final int LIST_TYPE_K = 16;
    //广场最新
    public static final int LIST_TYPE_L = 23347563;
    //广场最热
    public static final int LIST_TYPE_M = 5688945;
    //浙政钉
    public static final String LIST_TYPE_STRING_N = "68ee1d951500c70019339681";

    /**
     * String key used when jumping to a local number.
     */
    public static final String DIFANGHAO_KEY = "difanghao";//跳地方号

    //关注
    public static final String LOCAL_NUMBER_DETAIL_KEY = "NewsLocalNumberDetailActivityKey";
    //频道
    public static final String LOCAL_NUMBER_CHANNEL_KEY = "NewsLocalNumberChannelActivityKey";
    /**
     * Companion key for the channel position, next to LOCAL_NUMBER_CHANNEL_KEY.
     */
    public static final String LOCAL_NUMBER_CHANNEL_POSITION_KEY = "NewsLocalNumberChannelPositionActivityKey";


    /**
     * Equal to LIST_TYPE_E; both are labelled picture gallery.
     */
    public static final int CODE_E = 9;//图集
    public static final int CODE_F = 1;//工具 栏目
    public static final int CODE_G = 2;//快讯
    public static final int CODE_H = 3;//公告
    public static final int CODE_I = 4;// 新闻 带红框的/头像
    public static final int CODE_J = 5;//资讯
    public static final int CODE_K = 10;//直播回顾
    public static final int CODE_L = 104;//应用，有简介 和没简介的两种
    public static final int CODE_M = 103;//图文
    public static final int CODE_N = 106;//图标宫格+标题滚动
    public static final int CODE_O = 107;//滚动图
    public static final int CODE_P = 108;//固定 宫格
    /**
     * Values do not follow the letter order: single image is 111 and three images is 110.
     */
    public static final int CODE_Q = 111;//单图
    public static final int CODE_R = 110;//3图
    public static final int CODE_S = 112;//左边标题右边图
    public static final int CODE_T = 113;// 新闻 带红框的/头像
    public static final int CODE_U = 114;// 新闻 带红框的/头像
    public static final int CODE_V = 6;// 视频
    /**
     * Three separate codes, 220, 1210 and 1220, are each labelled separator, so a check for
     * separators has to cover all three.
     */
    public static final int CODE_W = 220;// 分隔符
    public static final int CODE_X = 1210;// 分隔符
    public static final int CODE_Y = 1220;// 分隔符
    public static final int CODE_Z = 1222;// 新闻 带红框的/头像

    /**
     * In an Android library module R.layout fields are not final, so this is not a compile-time
     * constant and cannot be a switch case label, unlike the int constants above.
     */
    public static final int RECOMMEND_HEADER_LAYOUT = R.layout.news_layout_news_detail_recommend_header_text;

}
