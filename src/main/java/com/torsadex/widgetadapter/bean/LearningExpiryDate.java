package com.torsadex.widgetadapter.bean;

/**
 * 学习有效期
 */
public class LearningExpiryDate {
    /**
     * Dates and the day count are text; expired is false when absent.
     */
    public String expiryMode;
    public String expiryStartDate;
    public String expiryEndDate;
    public String expiryDays;
    public boolean expired;
}
