/*
 * Holds one pushed notice's fields; sort_number and push_time are longs.
 */
package com.pribevan.xsb_mine.bean;

/**
 * 推送过的热点通知
 */
public class PushNotifiesBean {
    public String id;
    public String title;
    public String content;
    public String url;
    public long sort_number;
    public long push_time;
}
