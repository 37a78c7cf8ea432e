/*
 * Performs a POST to path inside a coroutine and converts the response into an EditorDarftsBean.
 * It builds a BodyRequest, lets the optional block configure it, applies the global request
 * interceptor, runs the OkHttp call synchronously, then hands the response to the request's
 * converter. Cancellation and NetException are rethrown unchanged; any other converter failure
 * becomes a ConvertException.
 */
package com.melnefen.torvitix.djh.activity.editer

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.melnefen.torvitix.djh.bean.send.EditorDarftsBean
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class NewEditorViewModleSaveDratfsTitleInvokeSuspendInlinedPostDefaultClosure1x1(
    path: String,
    tag: Any?,
    block: ((BodyRequest) -> Unit)?
) : suspend (CoroutineScope) -> EditorDarftsBean {

    val block: ((BodyRequest) -> Unit)? = block

    val tag: Any? = tag

    val path: String = path

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(s: CoroutineScope): EditorDarftsBean {
        // Fails before building anything if the scope is already cancelled.
        s.coroutineContext.ensureActive()
        val request = BodyRequest()
        request.path = path
        request.method = Method.POST
        request.group = s.coroutineContext[CoroutineExceptionHandler]
        request.tag(tag)
        // The block runs before the interceptor, so the interceptor sees the body and settings the
        // block added.
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        val okHttpRequest1 = request.okHttpRequest
        okHttpRequest1.setKType(typeOf<EditorDarftsBean>())
        val newCall = request.okHttpClient.newCall(request.buildRequest())
        // This blocks the calling thread until the server responds; failures thrown here escape
        // before the try.
        val resp = newCall.execute()

        return try {
            resp.request.converter().onConvert<EditorDarftsBean>(typeOf<EditorDarftsBean>().javaType, resp)
                ?: throw NullPointerException("null cannot be cast to non-null type com.melnefen.torvitix.djh.bean.send.EditorDarftsBean")
        } catch (e: CancellationException) {
            throw e
        } catch (e2: NetException) {
            throw e2
        } catch (e3: Throwable) {
            // A null converter result also lands here, because its NullPointerException is thrown
            // inside the try and wrapped.
            throw ConvertException(resp, "An unexpected error occurred in the converter", e3)
        }
    }
}
