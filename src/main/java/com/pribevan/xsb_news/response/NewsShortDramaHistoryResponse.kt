/*
 * Extends BaseResponse with two nullable page lists, history_List and likeList, of one shared
 * type.
 */
package com.pribevan.xsb_news.response

import com.pribevan.xsb_core_net.basebean.BaseResponse

class NewsShortDramaHistoryResponse : BaseResponse() {
    var history_List: ShortDramaHistoryListBean? = null
    var likeList: ShortDramaHistoryListBean? = null
}
