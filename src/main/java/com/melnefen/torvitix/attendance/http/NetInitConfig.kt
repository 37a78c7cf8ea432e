/*
 * Configures the shared network client with a base URL, two interceptors, the Gson converter, an
 * error handler and 30 second timeouts, with debug output off. getInstance hands out one lazily
 * created configurer, whose init must run before any request is made.
 */
package com.melnefen.torvitix.attendance.http

import android.content.Context
import com.drake.net.NetConfig
import com.drake.net.okhttp.setConverter
import com.drake.net.okhttp.setDebug
import com.drake.net.okhttp.setErrorHandler
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor

class NetInitConfig {
    fun init(context: Context, interceptor: Interceptor) {
        NetConfig.initialize("https://newsapp.example/api/fusion",context) {
            // Interceptors run in the order added, so the caller's interceptor sees each request
            // before CustomHeaderInterceptor adds authorization.
            addInterceptor(interceptor)
            addInterceptor(CustomHeaderInterceptor())
            setConverter(GsonConverter())
            setErrorHandler(NetworkingErrorHandler())
            connectTimeout(30, TimeUnit.SECONDS)// 设置连接超时
            readTimeout(30, TimeUnit.SECONDS)   // 设置读取超时
            writeTimeout(30, TimeUnit.SECONDS)  // 设置写入超时
            setDebug(false)
        }
    }

    companion object {
        private var instance: NetInitConfig? = null
        fun getInstance(): NetInitConfig? {
            // The outer test skips locking once the instance exists, and the inner test stops two
            // threads that both passed it from each creating an instance.
            if (instance == null) {
                synchronized(NetInitConfig::class.java) {
                    if (instance == null) {
                        instance = NetInitConfig()
                    }
                }
            }
            return instance
        }
    }

}
