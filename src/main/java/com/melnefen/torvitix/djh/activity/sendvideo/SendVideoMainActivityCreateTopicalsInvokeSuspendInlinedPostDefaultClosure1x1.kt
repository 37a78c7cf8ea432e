/*
 * Runs one POST request through the Net library and returns the body converted to a
 * LitePublishSubjectBean. It first builds the request from the path, tag and an optional caller
 * block. It then applies the global interceptor and executes the call synchronously. Conversion
 * errors are sorted so callers see cancellation, Net's own errors or a ConvertException.
 */
package com.melnefen.torvitix.djh.activity.sendvideo

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.melnefen.torvitix.djh.bean.send.LitePublishSubjectBean
import kotlin.reflect.typeOf
import kotlin.reflect.jvm.javaType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException

class SendVideoMainActivityCreateTopicalsInvokeSuspendInlinedPostDefaultClosure1x1(
    private val path: String,
    private val tag: Any?,
    private val block: (BodyRequest.() -> Unit)?
) : suspend (CoroutineScope) -> LitePublishSubjectBean {
    override suspend fun invoke(scope: CoroutineScope): LitePublishSubjectBean {
        // Stops here with a CancellationException if the coroutine was already cancelled, so no
        // request is sent for a dead scope.
        scope.coroutineContext.ensureActive()
        val request = BodyRequest().apply {
            setPath(path)
            method = Method.POST
            setGroup(scope.coroutineContext[CoroutineExceptionHandler])
            tag(tag)
            // The caller's block runs last, so it can override the path, method or tag set above.
            block?.invoke(this)
        }
        NetConfig.requestInterceptor?.interceptor(request)
        // Records the target type on the request so the converter knows to produce a
        // LitePublishSubjectBean.
        request.okHttpRequest.setKType(typeOf<LitePublishSubjectBean>())
        val okHttpRequest = request.buildRequest()
        // execute() blocks the current thread until the response arrives; it does not suspend.
        val response = request.okHttpClient.newCall(okHttpRequest).execute()
        // Cancellation and NetException pass through unchanged, while any other failure becomes a
        // ConvertException that carries the response.
        return try {
            response.request.converter().onConvert<LitePublishSubjectBean>(
                typeOf<LitePublishSubjectBean>().javaType,
                response
            ) as LitePublishSubjectBean
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
