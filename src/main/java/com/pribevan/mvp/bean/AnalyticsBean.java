package com.pribevan.mvp.bean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One operation-slot event (a float, splash, pop-up or list slot shown or clicked) for
 * BaseTitleFragment.onHomeFloatViewItemClickAnalytics. Without other values it is the slot click
 * (E0002, 运营位点击); extra holds the op_* details of the slot.
 */
public class AnalyticsBean {
    public String evenCode = "E0002";
    public String name = "运营位点击";
    public String pageType;
    public String objectID;
    public String selfObjectID;
    public String classID;
    public String classShortName;
    public String objectShortName;
    public String ilurl;
    public String action;
    public Map<String, Object> extra;

    public static AnalyticsBean getAnalyticsBean(String pageType, String objectID, String selfObjectID, String classID,
                                                 String classShortName, String objectShortName, String ilurl) {
        AnalyticsBean bean = new AnalyticsBean();
        bean.pageType = pageType;
        bean.objectID = objectID;
        bean.selfObjectID = selfObjectID;
        bean.classID = classID;
        bean.classShortName = classShortName;
        bean.objectShortName = objectShortName;
        bean.ilurl = ilurl;
        return bean;
    }

    /**
     * Starts the op_* details with the kind of slot (浮标, 闪屏, 弹窗 ...).
     */
    public AnalyticsBean buildExtra(String opType) {
        extra = new LinkedHashMap<>();
        extra.put("op_type", opType);
        return this;
    }

    public AnalyticsBean putExtra(String key, Object value) {
        if (extra == null)
            extra = new LinkedHashMap<>();
        extra.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return "AnalyticsBean{evenCode=" + evenCode + ", name=" + name + ", pageType=" + pageType + ", objectID=" + objectID
                + ", selfObjectID=" + selfObjectID + ", ilurl=" + ilurl + ", extra=" + extra + "}";
    }
}
