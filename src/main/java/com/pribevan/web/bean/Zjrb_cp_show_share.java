package com.pribevan.web.bean;

/**
 * 分享（zjrb_cp_show_share / zjrb_cp_setshareinfo）的参数
 */
public class Zjrb_cp_show_share {
    public String title;
    public String shareSummary;
    public String link;
    public String imgUrl;
}
