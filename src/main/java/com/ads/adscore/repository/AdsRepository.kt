/*
 * Performs blocking OkHttp calls with execute, on the calling thread and through HttpLoader's
 * client: one JSON POST for ads and one GET per tracking link.
 */
package com.ads.adscore.repository

import com.ads.adscore.model.AdsRequest
import com.ads.adscore.network.HttpLoader
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 广告服务：POST {baseUrl}/ads 请求广告（OpenRTB 式的 AdsRequest，返回 AdsResult 的 json），
 * 以及 GET 上报跟踪链接。调用方在 IO 线程调用。
 */
class AdsRepository {

    /**
     * 请求广告，[callback] 收到响应体；网络失败或非 2xx 时收到 null
     */
    fun requestAds(request: AdsRequest, callback: (String?) -> Unit) {
        val body = Gson().toJson(request).toRequestBody(JSON_TYPE)
        // The path is appended to baseUrl as is, so a base ending in a slash gives a double slash
        // before ads.
        val httpRequest = Request.Builder().url(HttpLoader.getBaseUrl() + ADS_PATH).post(body).build()
        val json = try {
            // use closes the response either way; a successful response with no body also gives
            // null.
            HttpLoader.getClient().newCall(httpRequest).execute().use { response ->
                if (response.isSuccessful) response.body?.string() else null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        callback(json)
    }

    /**
     * 上报一条跟踪链接，结果不影响调用方
     */
    fun tacking(url: String): Boolean {
        return try {
            // Only the status counts; use closes the response without reading its body, and any
            // exception gives false.
            HttpLoader.getClient().newCall(Request.Builder().url(url).get().build()).execute().use { it.isSuccessful }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    companion object {
        const val ADS_PATH = "/ads"
        private val JSON_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}
