package com.pribevan.xsb.loginregister.response

/**
 *
 *Description: app功能开关-响应bean
 */
data class AppFeatureSwitchResponse(
    var password_login:Int? = 0,
)
