package com.pribevan.xsb_main.uniapp

import com.core.network.BaseTask
import com.pribevan.xsb_core_net.annotation.GET
import com.pribevan.xsb_core_net.basebean.RT

/**
 * 小程序信息
 */
interface UniAppApi {
    //小程序详情：id、版本、wgt下载地址
    @GET("uniapp/detail?id=%s")
    fun fetchUniInfo(id: String?): BaseTask<RT<Data>>
}
