/*
 * Builds the NetApi service once, on first access, and shares that one instance with every caller.
 */
package com.tormenix.xsb_richEditText.api

import com.pribevan.xsb_core_net.factory.CreateTaskFactory

/**
 * 论坛接口的唯一实例(首次使用时创建)
 */
object NetApiInstance {
    val netApi: NetApi by lazy { CreateTaskFactory.createService(NetApi::class.java) }

    /**
     * Renamed on the JVM because the netApi property already compiles to a getter with this name.
     */
    @JvmName("netApiOf")
    fun getNetApi(): NetApi = netApi
}
