/*
 * Sends a POST request for QR code data and blocks until the reply arrives, then converts it into
 * a QrCodeResponse. The defaults are applied first, then the optional caller block and finally the
 * global interceptor, so the last writer of any setting wins.
 */
package com.pribevan.xsb_mine.viewmodel

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.pribevan.xsb_mine.bean.CanteenBeans
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

// Executes the POST request synchronously and converts the response to a QrCodeResponse.
@OptIn(ExperimentalStdlibApi::class)
class CanteenViewModelGetQRCodeInvokeSuspendInlinedPostDefaultClosure1x1(
    private val path: String,
    private val tag: Any?,
    private val block: (BodyRequest.() -> Unit)?,
) : suspend (CoroutineScope) -> CanteenBeans.QrCodeResponse {
    override suspend fun invoke(scope: CoroutineScope): CanteenBeans.QrCodeResponse {
        // Stops with CancellationException if the scope is already cancelled, so no request is
        // built.
        scope.coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath(path)
        request.method = Method.POST
        // Uses the scope's CoroutineExceptionHandler as the group; this is null if none is
        // installed.
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        // The expected result type is attached to the OkHttp request after all changes to the
        // request.
        request.okHttpRequest.setKType(typeOf<CanteenBeans.QrCodeResponse>())
        val builtRequest = request.buildRequest()
        // execute runs on the current thread; its own failures are thrown before the try and are
        // not wrapped.
        val response = request.okHttpClient.newCall(builtRequest).execute()
        try {
            return response.request.converter().onConvert<CanteenBeans.QrCodeResponse>(
                typeOf<CanteenBeans.QrCodeResponse>().javaType,
                response,
            ) as CanteenBeans.QrCodeResponse
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Only failures other than cancellation and NetException are wrapped in a
            // ConvertException that carries the response.
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
