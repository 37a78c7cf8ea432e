/*
 * Body of ApiProxy.getSignData; signCommonInfo is a nested object that gives the date and its
 * weekday as text.
 */
package com.tormenix.bean;

/**
 * 签到结果：连续/累计天数，本次获得的经验和积分，签到日期
 */
public class SignedBean {
    public int serialdays;
    public int signExperience;
    public int signIntegral;
    public SignCommonInfo signCommonInfo;

    public static class SignCommonInfo {
        public String date;
        public String weekday;
    }
}
