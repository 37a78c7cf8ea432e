package com.pribevan.xsb_mine.response

/**
 * Every field is nullable; treat a null pass as not passed rather than as success.
 */
data class VerifyResultResponse(
    val pass: Boolean?,//认证结果
    val code: String?,//验证码
    val subCode: String?,//验证子码
    val message: String?,//验证消息
    val realname: String?,//用户姓名。
    val idcard: String?//用户的身份证号。
)
