package com.pribevan.xsb_news_common.bean;

/**
 * A certification medal of a user (forum author, commenter): its icon is shown beside the name.
 */
public class UserMedalBean {
    public String id;
    public String name;
    public String icon;
}
