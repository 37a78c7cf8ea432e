package com.pribevan.xsb_news.bean;

/**
 * 举报类型(account_complain/type)
 */
public class NewsOrCommentReportBean {
    public String id;
    public String name;
}
