package com.pribevan.xsb_news.bean;

import java.util.List;

/**
 * A QuKan channel (quklive/channel/info): its name, live id (for comments), the days of its guide,
 * its streams (url_group), covers and the seconds of watching (TV) or listening (radio) a reading
 * task asks for.
 */
public class NewsQuKanDetail {
    public String name;
    public String live_id;
    public List<QuKanDayBean> calendar;
    public Info h5Info;
    public QuKanUrl_Group url_group;
    public String screenshot;
    public String capture;
    public long tvSeconds;
    public long radioSeconds;

    public static class Info {
        public int comment_flag;// 1: 显示评论
    }
}
