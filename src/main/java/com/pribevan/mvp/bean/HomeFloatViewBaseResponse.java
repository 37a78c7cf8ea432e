package com.pribevan.mvp.bean;

import com.pribevan.xsb_core_net.basebean.BaseResponse;

/**
 * Whole answer of the home float request (Api.getHomeFloatViewData): code, message and the
 * float slots in data.
 */
public class HomeFloatViewBaseResponse extends BaseResponse {
    public HomeFloatViewResponse data;

    public HomeFloatViewResponse getData() {
        return data;
    }
}
