/*
 * One article in the home pop-up's list, with its own op_jump fields kept beside link.
 */
package com.pribevan.xsb_main.bean;

/**
 * 首页弹框中的一篇文章
 */
public class MainHomeArticleDetailBean {
    public String id;
    public String mlf_id;
    public String title;
    /** 文章图片 */
    public String img;
    /** 文章跳转地址 */
    public String link;
    public String op_jump_type;
    public String op_jump_address;
}
