/*
 * Request parameters for submitting an appeal, carried as public fields (including
 * user_int_log_id, appeal_int and a pic_list of strings) on top of BaseRequest.
 */
package com.pribevan.xsb_mine.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

import java.util.List;

public class AppealSubmitParams extends BaseRequest {

    public String id;
    public String user_int_log_id;
    public String title;
    public String appeal_int;
    public String contact_information;
    public String reason;
    public List<String> pic_list;
}
