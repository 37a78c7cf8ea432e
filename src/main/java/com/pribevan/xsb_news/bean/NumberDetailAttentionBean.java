/*
 * A user following a local number: nickname and avatar address.
 */
package com.pribevan.xsb_news.bean;

/**
 * 关注地方号的用户
 */
public class NumberDetailAttentionBean {
    public String nick_name;
    public String icon_url;
}
