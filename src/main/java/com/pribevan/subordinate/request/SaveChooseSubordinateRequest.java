/*
 * Request that confirms an area choice, carrying only the chosen area's id.
 */
package com.pribevan.subordinate.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 确认选择区县(area/update)
 */
public class SaveChooseSubordinateRequest extends BaseRequest {
    public String area_id;
}
