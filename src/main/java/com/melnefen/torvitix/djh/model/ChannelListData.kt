/*
 * Holds one page of the list: its request url, its page index and the items it returned.
 */
package com.melnefen.torvitix.djh.model

import com.melnefen.torvitix.djh.bean.ColunmNewsListBean

data class ChannelListData(
    val url: String,
    val pageindex: Int,
    val list: ArrayList<ColunmNewsListBean>
)
