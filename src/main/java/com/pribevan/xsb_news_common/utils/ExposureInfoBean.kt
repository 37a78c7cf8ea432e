/*
 * Holds the first and last visible adapter positions that ExposureHelper last recorded for one
 * owner.
 */
package com.pribevan.xsb_news_common.utils

data class ExposureInfoBean(
    var firstVisiblePosition: Int,
    var lastVisiblePosition: Int
)
