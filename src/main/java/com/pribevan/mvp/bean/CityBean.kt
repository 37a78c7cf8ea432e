/*
 * When a city is constructed, each AreaBean in area gets its cid; a null area is skipped.
 */
package com.pribevan.mvp.bean

data class CityBean(
        var cid:Int,
        var cityName:String,
        var area:MutableList<AreaBean>?
){
    init {
        area?.forEach {
            it.cid = cid
        }
    }
}
