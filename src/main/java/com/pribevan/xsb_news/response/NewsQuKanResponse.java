/*
 * Carries the channel information as one NewsQuKanDetail object in the field detail.
 */
package com.pribevan.xsb_news.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_news.bean.NewsQuKanDetail;

/**
 * 趣看频道信息(quklive/channel/info)
 */
public class NewsQuKanResponse extends BaseResponse {
    public NewsQuKanDetail detail;
}
