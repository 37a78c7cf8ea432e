package com.pribevan.web.bean

/**
 * js JSBridgeUtils.NEW_UPLOAD 上传服务器参数
 */
data class JsUploadBean(
        val serverUrl: String = "",//文件上传接口地址
        val localUrl: String = "",//本地文件路径
        val fileName: String = "",
        val inputName: String = "",
        val extend: String = "{}",//接口参数
)
