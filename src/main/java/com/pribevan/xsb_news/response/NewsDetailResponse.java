/*
 * Carries one news detail article from the network together with its local cache lifetime in
 * seconds.
 */
package com.pribevan.xsb_news.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_news.bean.NewsDetailBean;

public class NewsDetailResponse extends BaseResponse {
    public NewsDetailBean article;//新闻详情
    public long t;
    /**
     * 详情可在本地缓存的秒数（见 ArticleCache）
     */
    public long cacheTime;
}
