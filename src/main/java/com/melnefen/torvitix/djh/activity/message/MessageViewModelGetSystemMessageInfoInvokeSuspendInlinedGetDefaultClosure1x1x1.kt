/*
 * Performs a blocking GET through the request's OkHttp client and converts the response into
 * MssageSettingCount. Setup runs in a fixed order: cancellation check, path, method, group, tag,
 * the caller's block, then the global interceptor, so the interceptor sees the caller's changes.
 * The KType is attached before the request is built so the converter knows the target type.
 */
package com.melnefen.torvitix.djh.activity.message

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.melnefen.torvitix.djh.bean.message.MssageSettingCount
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

// Executes a GET request on the given path and converts the response to MssageSettingCount
class MessageViewModelGetSystemMessageInfoInvokeSuspendInlinedGetDefaultClosure1x1x1(
    private val path: String,
    private val tag: Any?,
    private val block: (UrlRequest.() -> Unit)?
) : suspend (CoroutineScope) -> MssageSettingCount {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope): MssageSettingCount {
        // Fails fast if the scope was cancelled before any network work starts.
        scope.coroutineContext.ensureActive()
        val request = UrlRequest()
        request.setPath(path)
        request.method = Method.GET
        // Passes the scope's CoroutineExceptionHandler as the request group, or null if none is
        // installed.
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<MssageSettingCount>())
        val newRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(newRequest).execute()
        try {
            return response.request.converter()
                .onConvert<MssageSettingCount>(typeOf<MssageSettingCount>().javaType, response) as MssageSettingCount
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Cancellation and NetException pass through unchanged; any other converter failure is
            // wrapped with the response attached.
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
