/*
 * Holds a text and a URL, both nullable and mutable.
 */
package com.app.bean.webjump

data class broadcastData(
    var text:String?,
    var url:String?
)
