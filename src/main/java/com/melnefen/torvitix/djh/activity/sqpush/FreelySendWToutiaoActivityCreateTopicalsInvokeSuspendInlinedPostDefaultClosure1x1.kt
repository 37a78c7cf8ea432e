/*
 * Sends a blocking POST to the given path and converts the response into a LitePublishSubjectBean.
 * It builds a BodyRequest and lets the optional block, then any global request interceptor, change
 * it. It records the expected Kotlin type so the converter knows the target. Errors other than
 * cancellation or NetException are wrapped in ConvertException along with the response.
 */
package com.melnefen.torvitix.djh.activity.sqpush

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.melnefen.torvitix.djh.bean.send.LitePublishSubjectBean
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class FreelySendWToutiaoActivityCreateTopicalsInvokeSuspendInlinedPostDefaultClosure1x1(
    private val path: String,
    private val tag: Any?,
    private val block: (BodyRequest.() -> Unit)?
) : suspend (CoroutineScope) -> LitePublishSubjectBean {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope): LitePublishSubjectBean {
        // Throws CancellationException before any request is built if the scope is already
        // cancelled.
        scope.coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath(path)
        request.method = Method.POST
        // The scope's CoroutineExceptionHandler, or null, becomes the request group.
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        // The block runs before the interceptor, so the interceptor can override anything the
        // block set.
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        // The type has to be set before buildRequest so the built request carries it.
        request.okHttpRequest.setKType(typeOf<LitePublishSubjectBean>())
        val okHttpRequest = request.buildRequest()
        // execute() blocks the calling thread until the response arrives.
        val response = request.okHttpClient.newCall(okHttpRequest).execute()
        try {
            return response.request.converter()
                .onConvert<LitePublishSubjectBean>(typeOf<LitePublishSubjectBean>().javaType, response) as LitePublishSubjectBean
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
