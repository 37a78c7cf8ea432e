/*
 * Reply to the WeChat binding request, with a status and candidate accounts.
 */
package com.pribevan.web.bean;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import java.util.List;

/**
 * 绑定微信的结果: status, 以及可合并的账号
 */
public class BindWechatResponse extends BaseResponse {
    public int status;
    public List<Object> candidateAccounts;
}
