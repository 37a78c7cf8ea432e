/*
 * Exposes one lazily built Api service, aimed at the test or release host by Constant.isDebug,
 * plus an extension that unwraps a BaseData envelope or throws.
 */
package com.tormenix.forum_activity_component.http

import com.tormenix.forum_activity_component.Constant
import com.tormenix.forum_activity_component.data.BaseData

val apiService by lazy {
    val url = if(Constant.isDebug){ BASE_URL_TEST }else{ BASE_URL_RELEASE }
    ApiClient.getRetrofitInstance(url).create(Api::class.java)
}

@JvmName("apiServiceOf")
fun getApiService(): Api = apiService

inline fun <reified T> BaseData<T>.processCall(): T {
    if (status) {
        return (data ?: "") as T
    }
    // The error text prefers info and falls back to message.
    val message = if (info.isNullOrEmpty()) message else info
    throw Exception(message ?: "")
}
