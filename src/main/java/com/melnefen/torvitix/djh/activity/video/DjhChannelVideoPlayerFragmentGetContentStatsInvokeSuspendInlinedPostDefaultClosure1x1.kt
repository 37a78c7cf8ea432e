/*
 * Posts to the given path and decodes the reply into a StatsBean, running on the calling
 * coroutine. It builds a BodyRequest and lets the optional block, then the global request
 * interceptor, adjust it. It then records the expected type, executes the call synchronously and
 * hands the response to the request's converter.
 */
package com.melnefen.torvitix.djh.activity.video

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.melnefen.torvitix.djh.bean.StatsBean
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class DjhChannelVideoPlayerFragmentGetContentStatsInvokeSuspendInlinedPostDefaultClosure1x1(
    private val path: String,
    private val tag: Any?,
    private val block: ((BodyRequest) -> Unit)?
) : suspend (CoroutineScope) -> StatsBean {
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope): StatsBean {
        // Fails fast with CancellationException if the scope was cancelled before any request is
        // built.
        scope.coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath(path)
        request.method = Method.POST
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        // The block runs before the global interceptor, so the interceptor sees what the block
        // set, such as the JSON body, and may override it.
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        // The converter reads this type from the request to know it must produce a StatsBean.
        request.okHttpRequest.setKType(typeOf<StatsBean>())
        // execute() holds the current thread until the response arrives or the call fails.
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        try {
            return response.request.converter().onConvert<StatsBean>(typeOf<StatsBean>().javaType, response) as StatsBean
        } catch (e : CancellationException){
            throw e
        } catch (ioexception : NetException){
            throw ioexception
        } catch ( e : Throwable){
            throw ConvertException(response,"An unexpected error occurred in the converter",e)
        }
    }
}
