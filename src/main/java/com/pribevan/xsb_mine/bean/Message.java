/*
 * Holds one notice as public mutable fields with no logic; push_time is a long and links is a list
 * of strings.
 */
package com.pribevan.xsb_mine.bean;

import java.util.List;

/**
 * 一条系统通知: style_type 为展示样式, redirect_links 为点击跳转的地址
 */
public class Message {
    public long id;
    public String title;
    public String content;
    public long push_time;
    public int notice_type;
    public int style_type;
    public String redirect_links;
    public String redirect_links_name;
    public List<String> links;
}
