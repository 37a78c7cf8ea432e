/*
 * An in-memory cache of article detail responses, keyed by article id, where each entry stores an
 * expiry time in epoch milliseconds and the response serialized with Gson. putMap writes entries.
 * getArticleDataFromCache reads them with an expiry check, removing stale entries and reporting
 * each valid hit through uploadCacheUse. getDataFromCache reads without checking expiry or
 * reporting. requestData ties these together: inside the owner's lifecycle scope it tries the
 * cache first and otherwise fetches from the API, caches the result, then calls the success
 * callback.
 */
package com.pribevan.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.pribevan.application.NewsApplication
import com.pribevan.go
import com.pribevan.xsb_news.bean.NewsDetailBean
import com.pribevan.xsb_news.request.GetNewsDetailRequest
import com.pribevan.xsb_news.response.NewsDetailResponse
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ArticleCache {
    /**
     * The pair holds the expiry time in epoch milliseconds and the response JSON; putMap treats an
     * expiry of 0L as unset.
     */
    private val cacheMap: MutableMap<String, Pair<Long, String>> = mutableMapOf()

    private fun clearCurrentCache(id: String) {
        cacheMap.remove(id)
    }

    private fun generateRandomString(length: Int): String {
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        return (1..length)
            .map { Random.nextInt(0, chars.length) }
            .map { chars[it] }
            .joinToString("")
    }

    /**
     * Returns null for a missing, empty, expired or unparseable entry. The 300 ms delay runs
     * before every lookup, including misses.
     */
    suspend fun getArticleDataFromCache(id: String): NewsDetailResponse? {
        delay(300)
        val pair = cacheMap[id]
        if (pair == null || pair.second.isNullOrEmpty()) return null
        return try {
            // An entry is still valid at exactly its expiry millisecond.
            val isAlive = System.currentTimeMillis() <= pair.first
            if (!isAlive) {
                clearCurrentCache(id)
                null
            } else {
                Gson().fromJson(pair.second, NewsDetailResponse::class.java)?.apply {
                    // The server is told about a cache use only after an unexpired entry has
                    // parsed successfully.
                    uploadCacheUse(id, article)
                }
            }
        } catch (e: Exception) {
            // A parse or upload exception is treated as a miss, and the entry is left in the map.
            e.printStackTrace()
            null
        }
    }

    private fun uploadCacheUse(id: String, data: NewsDetailBean) {
        //5位时间戳+22位随机字符+5位时间戳=32位签名
        val timeMillis = (System.currentTimeMillis() / 1000).toString()
        val head = timeMillis.substring(0, 5)
        val tail = timeMillis.substring(timeMillis.length - 5, timeMillis.length)
        val ranStr = generateRandomString(22)
        val signStr = "$head$ranStr$tail"

        val params = mutableMapOf<String, String?>(
            "id" to id,
            "fromChannel" to data.channel_id,
            "sign" to signStr
        )

        NewsApplication.getApi().uploadCacheUse(params).go()
    }

    fun clearAllCache() {
        cacheMap.clear()
    }

    fun containCache(id: String) = cacheMap.containsKey(id)

    /**
     * There is no expiry check and no usage report here, and Gson exceptions reach the caller.
     */
    fun getDataFromCache(id: String): NewsDetailResponse? {
        val pair = cacheMap[id]
        if (pair == null || pair.second.isNullOrEmpty()) return null
        return Gson().fromJson(pair.second, NewsDetailResponse::class.java)
    }

    fun putMap(id: String, data: NewsDetailResponse?) {
        data?.run {
            try {
                val oldTime = cacheMap[id]
                // cacheTime comes from the response and is in seconds, so it is multiplied by
                // 1000.
                var expTime = System.currentTimeMillis() + cacheTime * 1000
                // An existing nonzero expiry is kept. Re-putting an entry that expires at time T
                // replaces its content but it still expires at T.
                if (oldTime != null && oldTime.first != 0L) {
                    expTime = oldTime.first
                }

                val str = Gson().toJson(this)
                cacheMap[id] = Pair(expTime, str)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun requestData(
        lifeCycleOwner: LifecycleOwner,
        request: GetNewsDetailRequest,
        getNewsDetailSuccess: (NewsDetailResponse) -> Unit,
        getNewsDetailFail: (String, Int) -> Unit
    ) {
        lifeCycleOwner.lifecycleScope.launch {
            val cacheInfo = getArticleDataFromCache(request.id)
            // A cached response without an article counts as a miss and is fetched again.
            if (cacheInfo != null && cacheInfo.article != null) {
                getNewsDetailSuccess(cacheInfo)
            } else {
                NewsApplication.getApi().getNewsDetail(request).go({
                    // The response is cached before the success callback runs.
                    putMap(request.id, it)
                    getNewsDetailSuccess(it)
                }, { msg, code ->
                    getNewsDetailFail(msg, code)
                })
            }
        }
    }
}
