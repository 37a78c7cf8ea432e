/*
 * Builds Net requests for Java callers: GET, GET of a list, POST and PUT, each with a target type
 * and a callback. The public functions only create the request object, filling a JSON body when
 * one is given, and pass it to request. request sets it up, runs it, converts the response and
 * reports either onSuccess or onFailure.
 */
package com.melnefen.torvitix.djh.http

import androidx.lifecycle.LifecycleOwner
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.utils.scopeNetLife
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * Requests for Java callers: each runs in the owner's lifecycle scope (cancelled when the owner is
 * destroyed), converts the answer into type and calls back on the main thread.
 */
fun <T> get(owner: LifecycleOwner, url: String, type: Type, callback: NetHttpCallback<T>) {
    request(owner, UrlRequest(), Method.GET, url, type, null, callback)
}

/** A GET whose answer is a JSON array of clazz. */
fun <T> getList(owner: LifecycleOwner, url: String, clazz: Class<T>, callback: NetHttpCallback<List<T>>) {
    // getParameterized builds List<clazz> at run time. For example, clazz = Foo gives List<Foo>,
    // which a Class object alone can't express.
    request(owner, UrlRequest(), Method.GET, url, TypeToken.getParameterized(List::class.java, clazz).type, null, callback)
}

/** A POST with body (any bean) sent as JSON; a null body sends none. */
fun <T> post(owner: LifecycleOwner, url: String, type: Type, body: Any?, callback: NetHttpCallback<T>) {
    val request = BodyRequest()
    if (body != null) PostJsonBodyInit1(body).invoke(request)
    request(owner, request, Method.POST, url, type, null, callback)
}

/**
 * Works like post, but uses PUT and its own body initialiser.
 */
fun <T> put(owner: LifecycleOwner, url: String, type: Type, body: Any?, callback: NetHttpCallback<T>) {
    val request = BodyRequest()
    if (body != null) PutJsonBodyInit(body).invoke(request)
    request(owner, request, Method.PUT, url, type, null, callback)
}

private fun <T> request(
    owner: LifecycleOwner,
    request: BaseRequest,
    method: Method,
    url: String,
    type: Type,
    tag: Any?,
    callback: NetHttpCallback<T>
) {
    owner.scopeNetLife {
        val data: T = withContext(Dispatchers.IO) {
            // Stops before any setup if the scope was cancelled while switching to the IO
            // dispatcher.
            coroutineContext.ensureActive()
            request.setPath(url)
            request.method = method
            // The request takes this scope's exception handler as its group. tag is always null
            // when called from the public functions.
            request.setGroup(coroutineContext[CoroutineExceptionHandler])
            request.tag(tag)
            // The app-wide interceptor, when one is set, can change the request before it is
            // built.
            NetConfig.requestInterceptor?.interceptor(request)
            // execute blocks until the response arrives, which is why it runs inside
            // Dispatchers.IO.
            val response = request.okHttpClient.newCall(request.buildRequest()).execute()
            try {
                @Suppress("UNCHECKED_CAST")
                response.request.converter().onConvert<T>(type, response) as T
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, "An unexpected error occurred in the converter", e)
            }
        }
        // Reached only after conversion succeeds. An exception thrown inside onSuccess also ends
        // in the catch below and reaches onFailure.
        callback.onSuccess(data)
    }.catch {
        callback.onFailure(it)
    }
}
