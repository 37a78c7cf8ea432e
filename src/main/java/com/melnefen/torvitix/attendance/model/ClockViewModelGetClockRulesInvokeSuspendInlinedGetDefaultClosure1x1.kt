/*
 * Sends one GET request for the given path and converts its response body into an OAUserInfo. The
 * optional caller block and then the global request interceptor may change the request before the
 * target type is attached and the call is sent. The call runs synchronously, blocking the current
 * thread until the response arrives.
 */
package com.melnefen.torvitix.attendance.model

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BaseRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.melnefen.torvitix.attendance.bean.OAUserInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

// GET request whose response body is converted to OAUserInfo
public class ClockViewModelGetClockRulesInvokeSuspendInlinedGetDefaultClosure1x1(
    private val path: String,
    private val tag: Any?,
    private val block: (BaseRequest.() -> Unit)?
) : suspend (CoroutineScope) -> OAUserInfo {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope): OAUserInfo {
        // Throws a cancellation before any request is built if the scope is already cancelled.
        scope.coroutineContext.ensureActive()
        val request = UrlRequest()
        request.setPath(path)
        request.method = Method.GET
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        block?.invoke(request)
        // Runs after the block, so the interceptor sees the caller's changes.
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<OAUserInfo>())
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        try {
            return response.request.converter().onConvert<Any>(typeOf<OAUserInfo>().javaType, response) as OAUserInfo
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Other converter failures are wrapped together with the response, so the caller still
            // has it to inspect.
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
