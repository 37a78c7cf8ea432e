package com.pribevan.xsb_news.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 保存首页频道(app_nav/update_by_user): my_channie 已添加频道 id (按顺序, 逗号分隔), cannel_channie 移除的频道 id
 */
public class BatchSubscribeRequest extends BaseRequest {
    public String my_channie;
    public String cannel_channie;

    public BatchSubscribeRequest(String my_channie, String cannel_channie) {
        this.my_channie = my_channie;
        this.cannel_channie = cannel_channie;
    }
}
