package com.melnefen.torvitix.djh.bean

/**
 * The creator's own article lists (portal api/djh/listByUser, by newsType): the page's articles
 * under data.dataList.
 */
class DataDjhListUserBean {
    var data: Data? = null

    class Data {
        var dataList: List<ColunmNewsListBean>? = null
    }
}
