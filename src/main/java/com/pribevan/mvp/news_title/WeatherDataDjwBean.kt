/*
 * Holds a weather response: a share URL, the current weather and a list of warnings.
 */
package com.pribevan.mvp.news_title

import java.util.ArrayList

data class WeatherDataDjwBean(
    val h5_share_url: String,
    val weather: weather,
    val warn_list: ArrayList<warnList>
)
