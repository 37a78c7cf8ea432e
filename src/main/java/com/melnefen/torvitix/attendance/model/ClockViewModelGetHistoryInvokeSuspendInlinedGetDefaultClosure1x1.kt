/*
 * Fetches a clockHistory list with one GET request for the given path. The request is built,
 * adjusted by the optional block and then the global interceptor, and marked with the expected
 * list type. It is then sent synchronously, and the body is converted.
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
import com.melnefen.torvitix.attendance.bean.clockHistory
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

// GET request whose response body is converted to a list of clockHistory
public class ClockViewModelGetHistoryInvokeSuspendInlinedGetDefaultClosure1x1(
    private val path: String,
    private val tag: Any?,
    private val block: (BaseRequest.() -> Unit)?
) : suspend (CoroutineScope) -> ArrayList<clockHistory> {

    /**
     * The final cast cannot check list elements at run time, so only the ArrayList class is
     * verified.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope): ArrayList<clockHistory> {
        // Cancellation is checked here, before the request is built.
        scope.coroutineContext.ensureActive()
        val request = UrlRequest()
        request.setPath(path)
        request.method = Method.GET
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        // The block runs with the request as receiver after the path, method, group and tag are
        // set, so it can override any of them.
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<ArrayList<clockHistory>>())
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        try {
            return response.request.converter().onConvert<Any>(typeOf<ArrayList<clockHistory>>().javaType, response) as ArrayList<clockHistory>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Converter errors other than cancellation and NetException become a ConvertException
            // that keeps the response and the original cause.
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
