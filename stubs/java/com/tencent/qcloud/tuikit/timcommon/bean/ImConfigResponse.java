// Stand-in for com.tencent.qcloud.tuikit.timcommon.bean.ImConfigResponse (Tencent TUIKit common,
// not served): the tenant's IM switch.
package com.tencent.qcloud.tuikit.timcommon.bean;

public class ImConfigResponse {
    public boolean open;
}
