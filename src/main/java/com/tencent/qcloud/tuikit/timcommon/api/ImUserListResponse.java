/*
 * Extends BaseResponse and adds a public list of ImInfoBean entries, which stays null if nothing
 * assigns it.
 */
package com.tencent.qcloud.tuikit.timcommon.api;

import com.tencent.qcloud.tuikit.timcommon.bean.ImInfoBean;
import com.pribevan.xsb_core_net.basebean.BaseResponse;

import java.util.List;

public class ImUserListResponse extends BaseResponse {
    public List<ImInfoBean> list;
}
