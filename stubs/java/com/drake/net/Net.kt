// Stand-in for drake Net (com.github.liangjingkanji:Net, not served by any registry): the request
// functions Get/Post/Put/Delete of a coroutine scope. Each one runs the request on Dispatchers.IO
// with OkHttp and converts the response with the request's converter into the asked type.
@file:OptIn(ExperimentalStdlibApi::class)

package com.drake.net

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

inline fun <reified M> CoroutineScope.Get(path: String, tag: Any? = null, noinline block: (UrlRequest.() -> Unit)? = null): Deferred<M> =
    NetDeferred(async(Dispatchers.IO + SupervisorJob()) { UrlRequest().runAs<M, UrlRequest>(this, Method.GET, path, tag, block, typeOf<M>()) })

inline fun <reified M> CoroutineScope.Post(path: String, tag: Any? = null, noinline block: (BodyRequest.() -> Unit)? = null): Deferred<M> =
    NetDeferred(async(Dispatchers.IO + SupervisorJob()) { BodyRequest().runAs<M, BodyRequest>(this, Method.POST, path, tag, block, typeOf<M>()) })

inline fun <reified M> CoroutineScope.Put(path: String, tag: Any? = null, noinline block: (BodyRequest.() -> Unit)? = null): Deferred<M> =
    NetDeferred(async(Dispatchers.IO + SupervisorJob()) { BodyRequest().runAs<M, BodyRequest>(this, Method.PUT, path, tag, block, typeOf<M>()) })

inline fun <reified M> CoroutineScope.Delete(path: String, tag: Any? = null, noinline block: (BodyRequest.() -> Unit)? = null): Deferred<M> =
    NetDeferred(async(Dispatchers.IO + SupervisorJob()) { BodyRequest().runAs<M, BodyRequest>(this, Method.DELETE, path, tag, block, typeOf<M>()) })

/** Builds the request, executes it and converts the response into the type [type]. */
@PublishedApi
internal fun <M, R : BaseRequest> R.runAs(
    scope: CoroutineScope, method: Method, path: String, tag: Any?, block: (R.() -> Unit)?, type: KType
): M {
    scope.coroutineContext.ensureActive()
    setPath(path)
    this.method = method
    setGroup(scope.coroutineContext[CoroutineExceptionHandler])
    tag(tag)
    block?.invoke(this)
    NetConfig.requestInterceptor?.interceptor(this)
    okHttpRequest.setKType(type)
    // runAs never reads the request's cacheMode, so every call goes to the network, unlike Net,
    // whose cache modes can answer a request from its cache.
    val response = okHttpClient.newCall(buildRequest()).execute()
    try {
        @Suppress("UNCHECKED_CAST")
        return response.request.converter().onConvert<M>(type.javaType, response) as M
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
