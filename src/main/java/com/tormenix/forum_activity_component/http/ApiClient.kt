/*
 * Builds and caches Retrofit instances, one per base URL, all sharing one OkHttp setup. That setup
 * has 5-second connect, read and write timeouts, a basic-level logger and connection retry. It
 * also installs the socket factory, trust manager and hostname verifier from SSLSocketClient.
 * getRetrofitInstance is the only public entry, and the companion's list and last base URL are
 * process-wide state shared by every caller.
 */
package com.tormenix.forum_activity_component.http

import android.text.TextUtils

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {

    companion object {
        /**
         * Searched linearly by base URL string; entries are only ever added, never removed.
         */
        private var mRetrofitList = ArrayList<Retrofit>()
        private lateinit var mBaseUrl: String

        private fun getLogger(): HttpLoggingInterceptor {
            return HttpLoggingInterceptor {
                var message = it
                while (message.length> 1993) {
                    val part = message.substring(0, 1993)
                    message = message.substring(1993)
                }
            }.apply {
                // BASIC logs only the request and response lines, not headers or bodies.
                level = HttpLoggingInterceptor.Level.BASIC
            }
        }

        private fun initOkHttpClient(): OkHttpClient {
            return OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .addInterceptor(getLogger())
                .retryOnConnectionFailure(true)
                .sslSocketFactory(
                    SSLSocketClient.sslSocketFactory,
                    SSLSocketClient.IGNORE_SSL_TRUST_MANAGER_X509
                )
                .hostnameVerifier(SSLSocketClient.hostnameVerifier)
                .build()
        }


        /**
         * Returns the cached instance whose base URL string equals baseUrl, or else builds one
         * from mBaseUrl and caches it. An empty baseUrl leaves mBaseUrl at its last value.
         */
        fun getRetrofitInstance(baseUrl: String): Retrofit {
            if (!TextUtils.isEmpty(baseUrl)) {
                mBaseUrl = baseUrl
            }
            val index = mRetrofitList.indices.firstOrNull { mRetrofitList[it].baseUrl().toString() == baseUrl } ?: -1
            if (index == -1) {
                synchronized(Any::class.java) {
                    val retrofit: Retrofit = Retrofit.Builder()
                        .baseUrl(mBaseUrl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(initOkHttpClient())
                        .build()
                    mRetrofitList.add(retrofit)
                    return retrofit
                }
            }else{
                return mRetrofitList[index]
            }
        }
    }

}
