/*
 * Holds one area's id, name and city id; CityBean overwrites cid.
 */
package com.pribevan.mvp.bean

data class AreaBean(
        var aid:Int?,
        var areaname:String,
        var cid:Int?
)
