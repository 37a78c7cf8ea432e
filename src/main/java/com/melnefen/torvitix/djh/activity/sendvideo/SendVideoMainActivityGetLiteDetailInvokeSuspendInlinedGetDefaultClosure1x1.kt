/*
 * Performs one GET request through the Net library and turns the response into a
 * HeadLineDetailBean. The request is built from path, tag and an optional block, then passed
 * through the global interceptor. It is then executed on the calling thread without suspending.
 * Cancellation and Net's errors are rethrown as they are; any other converter failure is wrapped
 * with the response.
 */
package com.melnefen.torvitix.djh.activity.sendvideo

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BaseRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.melnefen.torvitix.djh.bean.HeadLineDetailBean
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf
import kotlin.reflect.jvm.javaType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class SendVideoMainActivityGetLiteDetailInvokeSuspendInlinedGetDefaultClosure1x1(
    private val path:String,
    private val tag: Any?,
    private val block: (BaseRequest.() -> Unit)?
) : suspend (CoroutineScope) -> HeadLineDetailBean {
    override suspend fun invoke(scope: CoroutineScope): HeadLineDetailBean {
        // A cancelled scope throws here before any network work is done.
        scope.coroutineContext.ensureActive()
        val request = UrlRequest().apply {
            setPath(path)
            method = Method.GET
            // The scope's CoroutineExceptionHandler, if present, becomes the request group, so
            // requests launched under the same handler are grouped together.
            setGroup(scope.coroutineContext[CoroutineExceptionHandler])
            tag(tag)
            block?.invoke(this)
        }
        // The global interceptor, if set, sees the request after the caller's block has run.
        NetConfig.requestInterceptor?.interceptor(request)
        // Without this type, the converter would not know to build a HeadLineDetailBean.
        request.okHttpRequest.setKType(typeOf<HeadLineDetailBean>())
        val okHttpRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(okHttpRequest).execute()
        // The cast only narrows the converter's result; a mismatch lands in the Throwable branch
        // and becomes a ConvertException.
        return try {
            response.request.converter().onConvert<HeadLineDetailBean>(
                typeOf<HeadLineDetailBean>().javaType,
                response
            ) as HeadLineDetailBean
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }

    }
}
