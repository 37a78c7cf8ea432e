/*
 * Pairs a city name and an area name with one required orange-warning count.
 */
package com.melnefen.torvitix.djh.bean.wz

data class WzDayTxData(
    val cityname: String, //  "南昌市",
    val areaname: String, // "南昌市",
    val allnum_jjcs: Int,// 18   橙色预警
)
