/*
 * Supplies the Api service built by CreateTaskFactory: getApi returns one lazily created instance,
 * while createApi builds a new one on every call.
 */
package com.torsadex.familyeducation.api

import com.pribevan.xsb_core_net.factory.CreateTaskFactory

/**
 * 家庭教育接口：getApi() 共用一个实例，createApi() 每次新建
 */
class ApiUtils {
    private val lazyApi: Api by lazy { createApi() }

    fun getApi(): Api = lazyApi

    companion object {
        @JvmField
        val instance = ApiUtils()

        fun getApi(): Api = instance.getApi()

        fun createApi(): Api = CreateTaskFactory.createService(Api::class.java)
    }
}
