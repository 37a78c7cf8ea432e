/*
 * Pairs an account id with its mute status.
 */
package com.pribevan.xsb_live.mvvm.model.bean

data class UserBanResponse(
    var accountId: String,      // 透传accountId
    var banStatus: Boolean      // 禁言状态
)
