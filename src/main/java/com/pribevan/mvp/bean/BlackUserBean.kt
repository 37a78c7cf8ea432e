package com.pribevan.mvp.bean

/**
 * 账号禁言
 */
data class BlackUserBean(
    var id:Int?
)
