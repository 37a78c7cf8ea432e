/*
 * Adds an area id or a coordinate pair to the area/nav fields; each constructor fills only one of
 * the two and leaves the other fields null.
 */
package com.pribevan.xsb_local.request;

/**
 * 本地栏目请求: 有 area_id 时查该地区下的区县(area/area_list), 否则按经纬度查本地(area/local)
 */
public class LocalFragmentRequest extends GetNewsLocalTabRequest {
    public String area_id;
    public String latitude;
    public String longitude;

    public LocalFragmentRequest(String area_id) {
        this.area_id = area_id;
    }

    public LocalFragmentRequest(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
