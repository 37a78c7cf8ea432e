/*
 * Sets the push switch for one source: true turns it on, false off. Both values are given to the
 * constructor.
 */
package com.pribevan.xsb_news.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 地方号推送开关(place/push)
 */
public class PushLocalNumberRequest extends BaseRequest {
    public String source_id;
    public boolean push;

    public PushLocalNumberRequest(String source_id, boolean push) {
        this.source_id = source_id;
        this.push = push;
    }
}
