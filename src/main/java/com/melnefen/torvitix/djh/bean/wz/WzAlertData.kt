/*
 * Holds five required integer counts for one alert summary; none has a default, so every value
 * must be supplied.
 */
package com.melnefen.torvitix.djh.bean.wz

data class WzAlertData(
    val allnum_rep: Int, // 1
    val allnum_zb: Int, // 12
    val allnum_cs: Int, // 10  阻塞
    val allnum_jjcs: Int,// 1000  橙色
    val allnum_bj: Int, // 1
)
