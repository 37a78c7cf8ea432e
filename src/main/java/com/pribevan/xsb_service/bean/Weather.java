package com.pribevan.xsb_service.bean;

/**
 * 服务页天气
 */
public class Weather {
    public String city;//城市
    public String temperature;//当前温度
    public String weather;//天气
    public String temperature_range;//温度范围
    public String air_quality;//空气质量
    public String icon_url;//天气图标
    public String url;//详情地址
}
