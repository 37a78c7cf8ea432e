/*
 * Request for one article's detail by id; the two-argument constructor also records the source
 * channel, while chlId and dj (false by default) are left for direct assignment.
 */
package com.pribevan.xsb_news.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

public class GetNewsDetailRequest extends BaseRequest {
    public String id;
    public String from_channel;
    public String chlId; //频道号
    public boolean dj = false;

    public GetNewsDetailRequest(String id, String from_channel) {
        this.id = id;
        this.from_channel = from_channel;
    }

    /**
     * 获取文章详情请求
     *
     * @param id 文章id
     */
    public GetNewsDetailRequest(String id) {
        super();
        this.id = id;
    }
}
