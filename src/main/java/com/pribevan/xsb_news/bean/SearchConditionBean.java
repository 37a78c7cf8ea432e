package com.pribevan.xsb_news.bean;

import android.text.TextUtils;

/**
 * One choice of a search condition (article/search_param: doc_types, app_nav, search_times;
 * the forum's post_types, category_ids, sort_types). The article conditions come as
 * code/desc (a channel as name/nav_parameter), the forum's as key/value; the getNow* methods
 * read whichever the item holds.
 */
public class SearchConditionBean {
    public String code;
    public String desc;
    public String name;
    public String nav_parameter;
    public String key;
    public String value;

    public String getNowDesc() {
        if (!TextUtils.isEmpty(desc)) return desc;
        if (!TextUtils.isEmpty(name)) return name;
        return value;
    }

    public String getNowCode() {
        return TextUtils.isEmpty(code) ? key : code;
    }

    public String getNowNav_parameter() {
        return TextUtils.isEmpty(nav_parameter) ? getNowCode() : nav_parameter;
    }
}
