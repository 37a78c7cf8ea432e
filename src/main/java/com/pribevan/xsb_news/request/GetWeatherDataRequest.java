/*
 * Location is passed as three strings, all set by the constructor: the district name, plus
 * latitude and longitude as text rather than numbers.
 */
package com.pribevan.xsb_news.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 天气(weather/tenant_weather): 区县名与经纬度
 */
public class GetWeatherDataRequest extends BaseRequest {
    public String district;
    public String lat;
    public String lon;

    public GetWeatherDataRequest(String district, String lat, String lon) {
        this.district = district;
        this.lat = lat;
        this.lon = lon;
    }
}
