/*
 * Issues a GET to the given path on the calling coroutine and returns the body decoded as an
 * ArrayList of VideoBean. The request is built as a UrlRequest and adjusted first by the optional
 * block and then by the global interceptor. It is then typed for the converter and executed
 * synchronously.
 */
package com.melnefen.torvitix.djh.activity.video

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

@OptIn(ExperimentalStdlibApi::class)
private suspend fun CoroutineScope.getVideoList(path: String?, tag: Any?, block: ((BaseRequest) -> Unit)?): ArrayList<VideoBean> {
    // Stops with CancellationException if the scope is already cancelled, so no request is sent.
    this.coroutineContext.ensureActive()
    val request = UrlRequest()
    request.setPath(path)
    request.method = Method.GET
    request.setGroup(this.coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    // The converter uses this recorded type to decode into ArrayList<VideoBean>.
    request.okHttpRequest.setKType(typeOf<ArrayList<VideoBean>>())
    // execute() holds the calling thread until the response arrives or the call fails.
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        return response.request.converter().onConvert<ArrayList<VideoBean>>(typeOf<ArrayList<VideoBean>>().javaType, response) as ArrayList<VideoBean>
    } catch (e : CancellationException){
        throw e
    } catch (ioexception : NetException){
        throw ioexception
    } catch ( e : Throwable){
        throw ConvertException(response,"An unexpected error occurred in the converter",e)
    }
}
