/*
 * Data class with WzzbListBean's seven fields plus replyname and replymess, not extending it.
 */
package com.melnefen.torvitix.djh.bean.wz

data class WzReplyListBean(
    val dateline: Int,
    val hits: Int,
    val id: Int,
    val netname: String,
    val qtypeid: Int,
    val qtypestr: String,
    val title: String,
    val replyname:String,
    val replymess:String
)
