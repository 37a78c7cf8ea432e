/*
 * A plain page of operated NewsBean records with its size and current page number; getRecords
 * returns the list as it is.
 */
package com.pribevan.xsb_mine.response.wzy;

import com.pribevan.xsb_news_common.bean.NewsBean;

import java.util.List;

/**
 * 一页运营内容 (我的页面的配置按钮、转发专栏)
 */
public class CloumnOprationRes {
    public List<NewsBean> records;
    public int size;
    public int current;

    public List<NewsBean> getRecords() {
        return records;
    }
}
