/*
 * Appeal list request fields: page number, status and id, on top of BaseRequest.
 */
package com.tormenix.reqeustparams;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

public class AppealListParams extends BaseRequest {
    public int pageNo;
    public int status;
    public String id;
}
