/*
 * Runs one blocking GET call inside a coroutine and converts the response into an ArrayList of
 * ColunmNewsListBean. First it sets the path, method, exception-handler group and tag. Then the
 * optional block runs, followed by NetConfig's global interceptor, so either can change those
 * settings. Only then is the generic result type recorded and the call built and executed on the
 * current thread.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Executes a GET request synchronously and converts the response to a list of [ColunmNewsListBean].
 */
class WenzhangViewModelGetVideoListInvokeSuspendInlinedGetDefaultClosure1x1(
    private val path: String,
    private val tag: Any?,
    private val block: (UrlRequest.() -> Unit)?,
) : suspend (CoroutineScope) -> ArrayList<ColunmNewsListBean> {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope): ArrayList<ColunmNewsListBean> {
        // A scope that is already cancelled stops here, before any request is made.
        scope.coroutineContext.ensureActive()
        val request = UrlRequest()
        request.setPath(path)
        request.method = Method.GET
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        // The full generic type, including the element type, is stored on the OkHttp request
        // before buildRequest() runs.
        request.okHttpRequest.setKType(typeOf<ArrayList<ColunmNewsListBean>>())
        val okHttpRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(okHttpRequest).execute()
        try {
            // At runtime the cast checks only for ArrayList, not the element type. If the
            // converter returns, say, a HashMap, a ClassCastException is raised, and the last
            // catch turns it into a ConvertException.
            return response.request.converter()
                .onConvert<ArrayList<ColunmNewsListBean>>(
                    typeOf<ArrayList<ColunmNewsListBean>>().javaType,
                    response
                ) as ArrayList<ColunmNewsListBean>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
