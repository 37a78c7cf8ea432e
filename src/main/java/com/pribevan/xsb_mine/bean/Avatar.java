package com.pribevan.xsb_mine.bean;

/**
 * 系统头像: default_flag 为 true 时是当前使用的头像
 */
public class Avatar {
    public long id;
    public String image_url;
    public boolean default_flag;
    public boolean selected;
}
