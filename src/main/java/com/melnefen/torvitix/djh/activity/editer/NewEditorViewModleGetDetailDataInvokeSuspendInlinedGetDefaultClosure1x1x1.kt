/*
 * Performs a synchronous GET for the given path and converts the response into a
 * HeadLineDetailBean. Path, method, group and tag are set, the optional block customises the
 * request, and the global interceptor runs last before the call. The request's converter parses
 * the response; cancellation and network exceptions are rethrown as they are, other failures are
 * wrapped in a ConvertException.
 */
package com.melnefen.torvitix.djh.activity.editer

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.melnefen.torvitix.djh.bean.HeadLineDetailBean
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class NewEditorViewModleGetDetailDataInvokeSuspendInlinedGetDefaultClosure1x1x1(
    private val path: String,
    private val tag: Any?,
    private val block: (UrlRequest.() -> Unit)?
) : suspend (CoroutineScope) -> HeadLineDetailBean {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope): HeadLineDetailBean {
        scope.coroutineContext.ensureActive()
        val request = UrlRequest()
        request.setPath(path)
        request.method = Method.GET
        // Uses the scope's CoroutineExceptionHandler as the request group, or null when the
        // context holds none.
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        // Attaches the expected result type to the OkHttp request builder, which must happen
        // before buildRequest.
        request.okHttpRequest.setKType(typeOf<HeadLineDetailBean>())
        val okHttpRequest = request.buildRequest()
        // execute blocks the current thread until the response arrives or the call fails.
        val result = request.okHttpClient.newCall(okHttpRequest).execute()
        return try {
            result.request.converter()
                .onConvert<HeadLineDetailBean>(typeOf<HeadLineDetailBean>().javaType, result) as HeadLineDetailBean
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Any other converter failure is reported as a conversion error
            throw ConvertException(result, "An unexpected error occurred in the converter", e)
        }
    }
}
