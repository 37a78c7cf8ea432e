/*
 * OkHttp interceptor that gates and authorizes API calls, and retries them when the token has
 * expired. Each request is refused unless the app flag allows it. Otherwise it is sent with a
 * bearer token read from shared preferences. A 402 response whose body also reports status 402
 * triggers a blocking token fetch through newToken. The new token is then stored, the socket and
 * listeners are updated, and the original request is sent once more.
 */
package com.melnefen.torvitix.attendance.http

import com.drake.net.Get
import com.melnefen.torvitix.DjhApplication
import com.drake.net.cache.CacheMode
import com.drake.net.exception.NetConnectException
import com.melnefen.torvitix.attendance.bean.ErrorBeanV3
import com.melnefen.torvitix.attendance.utils.Convert
import com.lorvivan.base.utils.AppBaseConfigUtils
import com.lorvivan.base.utils.EventBusUtils
import com.pribevan.mvp.bean.UserToken
import com.selrovel.passport.util.SharedPreferencesUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

// API 拦截
class CustomHeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        // Throws before any network call, so with the flag off only URLs containing the stats apps
        // path get through.
        if (!AppBaseConfigUtils.getInstance().isDJNews && !url.contains("/api/fusion/stats/apps")) {
            val exception = NetConnectException(request, "登入失效，不是示例App")
            throw exception
        }
        // The header is added to a copy, so request keeps its original headers and the retry below
        // sets the header afresh.
        val builder = request.newBuilder()
        builder.addHeader(
            "Authorization",
            "Bearer ${SharedPreferencesUtil.b().e()}"
        )

        val response = chain.proceed(builder.build())

        /**
         * token 失效拦截刷新
         */
        if (response.code == 402) {
            try {
                // peekBody reads the body without consuming it, so the original response can still
                // be returned at the end if parsing or refreshing fails.
                val data = Convert.fromJson(
                    response.peekBody(Long.MAX_VALUE).string(),
                    ErrorBeanV3::class.java
                )
                // Both the HTTP code and the body status must be 402; any other body leaves the
                // response untouched.
                if (data != null && data.status == 402) {
                    // Clears the stored token before refreshing, so if the fetch fails the store
                    // stays empty rather than holding the rejected token.
                    SharedPreferencesUtil.b().n("")
                    // runBlocking holds the calling OkHttp thread until the fetch finishes.
                    val token = runBlocking { newToken() }
                    if (token != null) {
                        SharedPreferencesUtil.b()
                            .n(token)
                        // Runs only after the new token is stored, so anything reading the store
                        // sees the new value.
                        DjhApplication.initAppSocket()
                        EventBusUtils.get("djh_get_token_success").post(null)
                        // The first response is closed before proceeding again so its connection
                        // is released. The retried response is returned as is, so there is at most
                        // one refresh per call.
                        response.close()
                        return chain.proceed(request.newBuilder().header(
                            "Authorization",
                            "Bearer ${SharedPreferencesUtil.b().e()}"
                        ).build())
                    }
                }
            } catch (e: Exception) {
            }
        }
        // Reached for codes other than 402, for a failed refresh, or after any exception swallowed
        // above.
        return response
    }

    /**
     * 刷新token
     */
    private suspend fun CoroutineScope.newToken(): String? {
        return try {
            val tokendata = Get<UserToken>("/users/fusion") {
                // With READ_THEN_REQUEST and a 30 second validity, a token cached within the last
                // 30 seconds is returned without a new request.
                setCacheMode(CacheMode.READ_THEN_REQUEST)
                setCacheValidTime(30, TimeUnit.SECONDS)
            }
            tokendata.await().token
        } catch (e: Exception) {
            // Any failure becomes null, which the caller treats as no refresh.
            null
        }

    }

}
