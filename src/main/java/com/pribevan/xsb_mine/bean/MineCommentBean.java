package com.pribevan.xsb_mine.bean;

import com.pribevan.xsb_news_common.bean.NewsCommentBean;

/**
 * <p>
 * 个人评论
 */
public class MineCommentBean extends NewsCommentBean {
    public String list_pic;//文章标题图
    /**
     * Level of this comment in its thread.
     */
    public int comment_level;//评论级别
    /**
     * 1 means a normal item, 0 means not normal.
     */
    public int is_normal;//是不是正常文件  1  正常文件  0  不正常文件,
}
