/*
 * Holds one entry of a paged short-drama list; every field is nullable and starts null.
 */
package com.pribevan.xsb_news.response

import com.pribevan.xsb_news.bean.NewsDetailBean

class ShortDramaHistoryDetailBean {
    var article_id: Int? = null
    var channel_article: NewsDetailBean? = null
    var channel_article_id: Int? = null
    var create_time: Long? = null
    var current_size: Int? = null
    var id: String? = null // 该id是追剧表的id
    /**
     * Outside code can read like_flag, but only this class can assign it through the setter.
     */
    var like_flag: Int? = null
        private set
    var tenant_id: Int? = null
    var total_size: Int? = null
    var update_time: Long? = null
    var user_id: String? = null
}
