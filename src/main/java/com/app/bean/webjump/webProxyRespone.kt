/*
 * Holds a response status, response headers and a response body string.
 */
package com.app.bean.webjump

import java.util.HashMap

data class webProxyRespone(
    var status:Int,
    var headers:HashMap<String,String>,//响应头
    var data:String,//响应数据
)
