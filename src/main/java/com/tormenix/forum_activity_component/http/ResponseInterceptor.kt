/*
 * An OkHttp interceptor that passes each request through unchanged. It logs the status message of
 * any non-2xx response at error level, then returns the response as is.
 */
package com.tormenix.forum_activity_component.http

import android.util.Log

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class ResponseInterceptor : Interceptor {

    companion object {
        val TAG = ResponseInterceptor::class.java.simpleName;
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        if (!response.isSuccessful) Log.e(TAG, response.message)
        return response
    }
}
