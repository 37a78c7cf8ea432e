package com.pribevan.xsb_news.bean;

/**
 * The host's reply attached to a live information item: who replied and what.
 */
public class NewsDetailLiveInformationBeanReply {
    public String id;
    public String nickname;
    public String headimage;
    public String feedback;// 回复内容
}
