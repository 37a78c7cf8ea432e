/*
 * One home pop-up: type picks the case, detail holds a single image ad, and article_detail holds a
 * titled list of articles.
 */
package com.pribevan.xsb_main.bean;

import java.util.List;

/**
 * 首页自定义弹框：type 1 图片广告（detail），type 2 文章列表（article_detail）
 */
public class MainHomeAdResponse {
    /**
     * Values other than 1 and 2 match neither of the two cases.
     */
    public int type;
    public Detail detail;
    public ArticleDetail article_detail;

    public static class Detail {
        public String id;
        public String mlf_id;
        public String title;
        public String pic_url;
        public String jump_url;
        /** 1 无跳转 */
        public int jump_type;
        /** 点击前是否需要登录 */
        public boolean need_login;
        /** 每天最多弹出次数 */
        public int daily_pop_limit;
        /**
         * These op_jump fields are kept as strings beside jump_url and jump_type, and nothing here
         * links the two pairs.
         */
        public String op_jump_type;
        public String op_jump_address;
    }

    public static class ArticleDetail {
        /** 弹框标题 */
        public String bullet_frame_title;
        /** 是否显示文章图片 */
        public boolean display_article_pic;
        /**
         * The list may be null because no default is set.
         */
        public List<MainHomeArticleDetailBean> article_list;
    }
}
