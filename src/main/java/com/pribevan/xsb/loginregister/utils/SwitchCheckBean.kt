package com.pribevan.xsb.loginregister.utils

/**
 * 租户信息bean
 */
data class SwitchCheckBean(
    var tenantId:Int = -1,
    var tenantName:String = ""
)
