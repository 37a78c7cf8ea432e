package com.pribevan.xsb_news_common.widget

/**
 * 中心点坐标及名称
 */
data class CenterBean(
    val centerX: Float,
    val centerY: Float,
    val countryName: String,
)
