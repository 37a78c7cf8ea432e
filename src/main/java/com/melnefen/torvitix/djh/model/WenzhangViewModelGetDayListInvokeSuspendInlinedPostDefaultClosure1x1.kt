/*
 * Sends a POST with a BodyRequest to path and converts the reply into an ArrayList<WzDayTxData>,
 * using the coroutine scope given at invocation. The request gets its path, method, the scope's
 * CoroutineExceptionHandler as group, and tag. Then the optional block, such as a header setup
 * block, and the global interceptor run in that order. The target type is attached to the OkHttp
 * request, the call is executed synchronously, and the converted value is cast to the list type.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.melnefen.torvitix.djh.bean.wz.WzDayTxData
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class WenzhangViewModelGetDayListInvokeSuspendInlinedPostDefaultClosure1x1(
    private val path: String,
    private val tag: Any?,
    private val block: (BodyRequest.() -> Unit)?,
) : suspend (CoroutineScope) -> ArrayList<WzDayTxData> {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope): ArrayList<WzDayTxData> {
        // Checks for cancellation only before the request is built. Once execute() starts,
        // cancelling the scope does not interrupt it.
        scope.coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath(path)
        request.method = Method.POST
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<ArrayList<WzDayTxData>>())
        val builtRequest = request.buildRequest()
        // execute() blocks the current thread until the response arrives. It does not suspend.
        val response = request.okHttpClient.newCall(builtRequest).execute()
        // Converter failures other than cancellation and network errors are wrapped
        try {
            val result = response.request.converter()
                .onConvert<Any>(typeOf<ArrayList<WzDayTxData>>().javaType, response)
            // Only the ArrayList class is checked by this cast. The WzDayTxData element type is
            // erased and is not verified.
            return result as ArrayList<WzDayTxData>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
