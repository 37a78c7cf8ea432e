/*
 * Fetches the next page of videos for the URL held in the AtomicReference and passes the decoded
 * list to the fragment. The request runs in an async on Dispatchers.IO, wrapped in NetDeferred,
 * and the caller suspends on await. The private helper builds a GET request, applies the block and
 * then the global interceptor, executes it synchronously and converts the body to a list of
 * VideoBean.
 */
package com.melnefen.torvitix.djh.activity.video

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BaseRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.melnefen.torvitix.djh.bean.video.VideoBean
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

internal class DjhChannelVideoPlayerFragmentLoadMoreClosure(
    private val url: AtomicReference<String?>,
    private val fragment: DjhChannelVideoPlayerFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reads the URL once, so a later change to the reference does not affect this load.
        val element = url.get()
        // A fresh SupervisorJob makes the async its own root job rather than a child of scope, so
        // a failure surfaces through await. The tag and block are null, so only the interceptor
        // adjusts the request.
        val deferred = NetDeferred(scope.async (Dispatchers.IO + SupervisorJob()){getVideoList(element, null, null)})
        val list = deferred.await()
        // Runs only when await returned a list; an exception from the request propagates out of
        // invoke and skips this call.
        fragment.setRequestData(1, 200, list)
    }
}

/**
 * The GET that loadMore inlines: builds the request in the given scope and decodes the list of
 * VideoBean.
 */
@OptIn(ExperimentalStdlibApi::class)
private fun CoroutineScope.getVideoList(path: String?, tag: Any?, block: ((BaseRequest) -> Unit)?): MutableList<VideoBean> {
    // Throws CancellationException before building anything if the scope is already cancelled.
    coroutineContext.ensureActive()
    val request: BaseRequest = UrlRequest()
    request.setPath(path)
    request.method = Method.GET
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<MutableList<VideoBean>>())
    // execute() holds the IO thread until the server answers or the call fails.
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    return try {
        response.request.converter()
            .onConvert<MutableList<VideoBean>>(typeOf<MutableList<VideoBean>>().javaType, response) as MutableList<VideoBean>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
