/*
 * Plain request holder: the only constructor sets nothing, so callers fill type, userId and
 * city_name directly.
 */
package com.pribevan.xsb_local.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 各地栏目(area/nav)请求: type 1 本地, 2 下属区县
 */
public class GetNewsLocalTabRequest extends BaseRequest {
    public int type;
    public String userId;
    public String city_name;

    public GetNewsLocalTabRequest() {
    }
}
