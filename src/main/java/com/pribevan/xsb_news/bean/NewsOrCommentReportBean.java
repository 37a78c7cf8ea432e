package com.pribevan.xsb_news.bean;

/**
 * 举报类型(account_complain/type)
 */
public class NewsOrCommentReportBean {
    public String code;
    public String desc;
    /** the reason the reader picked on the report page (not sent by the backend) */
    public boolean isChoose;
}
