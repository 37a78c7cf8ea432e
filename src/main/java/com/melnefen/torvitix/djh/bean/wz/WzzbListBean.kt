/*
 * Open, non-data holder of one list row, so equality is by reference.
 */
package com.melnefen.torvitix.djh.bean.wz

open class WzzbListBean(
    val dateline: Int,
    val hits: Int,
    val id: Int,
    val netname: String,
    val qtypeid: Int,
    val qtypestr: String,
    val title: String
)
