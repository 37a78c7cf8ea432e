/*
 * Immutable value holder where tem and weather_file default to null but type must always be
 * passed, even as null.
 */
package com.pribevan.mvp.news_title

data class weather(val tem: String?=null, val weather_file: String?=null, val type:Int?) {
}
