/*
 * One calendar day; DailySignInfoBean.hasSignCurrent reads its current and signed fields.
 */
package com.tormenix.bean;

/**
 * 签到日历的一天：current 非空表示今天，signed 已签
 */
public class DailySignListBean {
    public String date;
    public String current;
    public boolean signed;
    public int integral;
}
