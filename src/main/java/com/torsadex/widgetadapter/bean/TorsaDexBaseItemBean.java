/*
 * Holds one discover-page module and sorts its raw data into one of four typed fields. setData
 * keeps the raw value and dispatches on both its runtime class and the current type. setType runs
 * setData again on the kept value, so a module whose data arrived first is sorted once more under
 * its type.
 */
package com.torsadex.widgetadapter.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 发现页的一个模块。data 的形状随 type 而变：slide_show 是头图数组(bannerData)，poster 是一张海报(posterBean)，
 * graphic_navigation 是图标数组(navigationData)，course_list / classroom_list 是带 items 的列表(data)。
 */
public class TorsaDexBaseItemBean {
    public String type;
    public String moduleType;
    public TorsaDexBaseGridData data;
    public List<TorsaDexBaseBanner> bannerData;
    public TorsaDexBaseBanner posterBean;
    public List<TorsaDexBaseBanner> navigationData;
    /**
     * Keeps the last value given to setData, so setType can sort it again.
     */
    private Object rawData;

    /**
     * The JSON may carry data before type: the data is read again once the type is known.
     */
    public void setType(String type) {
        this.type = type;
        if (rawData != null) setData(rawData);
    }

    public void setData(Object value) {
        rawData = value;
        // An already typed value is taken as is, whatever type says.
        if (value instanceof TorsaDexBaseGridData) {
            data = (TorsaDexBaseGridData) value;
        } else if (value instanceof JSONArray) {
            List<TorsaDexBaseBanner> list = ((JSONArray) value).toJavaList(TorsaDexBaseBanner.class);
            // Any array whose type is not graphic_navigation, slide_show included, lands in
            // bannerData.
            if ("graphic_navigation".equals(type)) {
                navigationData = list;
            } else {
                bannerData = list;
            }
        } else if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            if ("poster".equals(type)) {
                posterBean = object.toJavaObject(TorsaDexBaseBanner.class);
            } else {
                // A non-poster object is serialized and parsed again as TorsaDexBaseGridData; any
                // other value (null, text, a number) changes nothing but rawData.
                data = JSON.parseObject(object.toJSONString(), TorsaDexBaseGridData.class);
            }
        }
    }
}
