package com.pribevan.mvp.bean

/**
 *describe: 定位数据
 */
data class LocationBean (
        val city : String?,
)
