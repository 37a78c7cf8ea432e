/*
 * Fetches a single CircleDetailBean with one blocking GET. The path, tag and optional block shape
 * a UrlRequest, then the global interceptor, if set, can adjust it. The converter decodes the
 * response into the expected type.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.melnefen.torvitix.djh.bean.CircleDetailBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**详情*/
@OptIn(ExperimentalStdlibApi::class)
class TopicDetailModelGetCircleDetailInvokeSuspendInlinedGetDefaultClosure1x1(
    private val path: String,
    private val tag: Any?,
    private val block: (UrlRequest.() -> Unit)?
) : suspend (CoroutineScope) -> CircleDetailBean {

    override suspend fun invoke(scope: CoroutineScope): CircleDetailBean {
        // A scope that is already cancelled throws here before any request object is built.
        scope.coroutineContext.ensureActive()
        val request = UrlRequest()
        request.setPath(path)
        request.method = Method.GET
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        // The converter can read the expected type from the OkHttp request, and typeOf keeps
        // CircleDetailBean's full type.
        request.okHttpRequest.setKType(typeOf<CircleDetailBean>())
        val okHttpRequest = request.buildRequest()
        // The call runs synchronously on the current thread and returns only after the response
        // arrives.
        val response = request.okHttpClient.newCall(okHttpRequest).execute()
        try {
            return response.request.converter()
                .onConvert<CircleDetailBean>(typeOf<CircleDetailBean>().javaType, response) as CircleDetailBean
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            // NetException is rethrown as is, so it keeps its own type instead of being wrapped.
            throw e
        } catch (e: Throwable) {
            // Any other converter failure becomes ConvertException, and the response stays
            // attached for the caller.
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
