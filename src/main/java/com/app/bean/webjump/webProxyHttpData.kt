package com.app.bean.webjump

import java.util.HashMap

/**
 * The url and success fields can be null; error, data and headers must always be given.
 */
data class webProxyHttpData(
    val url:String?,//链接
    val type: String,//get/post
    val data:String,//请求数据
    val headers:HashMap<String,String>,//请求头
    val success:String?,//成功回显（主动回调h5页面JS）
    val error:String ,//失败回显 （主动回调h5页面JS）
    var proxyType:Int=0,//请求类型  默认0
    val accept:String,//请求文件类型
    val size: Int,//文件大小
    val multiple: Int,//是否多选
    val needResult:Int=0,
)
