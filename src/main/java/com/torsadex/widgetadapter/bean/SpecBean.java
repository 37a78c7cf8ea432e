package com.torsadex.widgetadapter.bean;

/**
 * 课程/班级的售卖规格
 */
public class SpecBean {
    /**
     * Every field is a string, price and the usage days and times included; nothing here parses
     * them.
     */
    public String id;
    public String goodsId;
    public String title;
    public String status;
    public String price;
    public String usageMode;
    public String usageDays;
    public String usageStartTime;
    public String usageEndTime;
}
