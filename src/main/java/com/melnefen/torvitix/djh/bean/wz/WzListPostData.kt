package com.melnefen.torvitix.djh.bean.wz

/**
 * Page numbering starts at 1, not 0; id and cid may be null.
 */
data class WzListPostData(
    val id: String?, // 应用id
    val cid: String?, //自定义栏目id
    val page: Int, //当前页数 默认1从1开始
)
