/*
 * Builds and runs a blocking POST request, then converts the response body to a list of VideoBean.
 * The steps run in a fixed order: check the coroutine is still active, set the path, method,
 * error-handler group and tag, let the optional block adjust the request, apply the global
 * interceptor, record the expected Kotlin type, then build and execute the call synchronously on
 * the calling thread. Cancellation and NetException from the converter are rethrown as they are;
 * any other Throwable is wrapped in a ConvertException that carries the response.
 */
package com.melnefen.torvitix.djh.activity.video

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.melnefen.torvitix.djh.bean.video.VideoBean
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class DjhChannelVideoPlayerFragmentRequestNewsListInvokeSuspendInlinedPostDefaultClosure1x1(
    private val path: String?,
    private val tag: Any?,
    private val block: ((BodyRequest) -> Unit)?
) : suspend (CoroutineScope) -> ArrayList<VideoBean> {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope): ArrayList<VideoBean> {
        scope.coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath(path)
        request.method = Method.POST
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        block?.invoke(request)
        // The interceptor runs after the caller's block, so it sees, and can override, whatever
        // the block set.
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<ArrayList<VideoBean>>())
        val okHttpRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(okHttpRequest).execute()
        return try {
            response.request.converter()
                .onConvert<ArrayList<VideoBean>>(typeOf<ArrayList<VideoBean>>().javaType, response) as ArrayList<VideoBean>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
