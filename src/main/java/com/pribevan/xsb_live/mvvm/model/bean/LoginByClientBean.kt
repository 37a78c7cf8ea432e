package com.pribevan.xsb_live.mvvm.model.bean

import com.alibaba.fastjson.annotation.JSONField
import com.pribevan.xsb_core_net.basebean.BaseResponse

/**
 * 直播登陆bean
 */
data class LoginByClientBean(
    @JSONField(name = "accountId")
    var accountId: String? = null,
    @JSONField(name = "nickName")
    var nickName: String? = null,
    @JSONField(name = "token")
    var token: String? = null,
    @JSONField(name = "liveId")
    var liveId: Int? = null,

    //聊天禁言状态 0未禁言(可发言) 1被禁言
    var banStatus: Int? = 0

) : BaseResponse()
