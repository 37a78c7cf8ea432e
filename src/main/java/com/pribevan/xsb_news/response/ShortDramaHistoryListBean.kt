/*
 * Paging wrapper where records may be null, while pages, size and total default to zero.
 */
package com.pribevan.xsb_news.response

class ShortDramaHistoryListBean {
    var current: Int? = null
    var pages = 0
    var records: List<ShortDramaHistoryDetailBean>? = null
    var size = 0
    var total = 0
}
