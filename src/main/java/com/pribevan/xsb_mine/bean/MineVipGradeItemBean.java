package com.pribevan.xsb_mine.bean;

/**
 * 等级权益: status 0 去使用 1 已使用 2 已过期
 */
public class MineVipGradeItemBean {
    public String id;
    public String title;
    public String msg;
    public String url;
    public String img;
    public int status;
}
