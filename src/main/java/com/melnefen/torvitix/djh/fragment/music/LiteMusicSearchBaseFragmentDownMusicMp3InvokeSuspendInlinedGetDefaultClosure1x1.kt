package com.melnefen.torvitix.djh.fragment.music

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

internal class LiteMusicSearchBaseFragmentDownMusicMp3InvokeSuspendInlinedGetDefaultClosure1x1(
    private val path: String,
    private val tag: Any?,
    private val block: (UrlRequest.() -> Unit)?
) : suspend (CoroutineScope) -> File {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope): File {
        // Returns early if the caller was cancelled before any request is built.
        scope.coroutineContext.ensureActive()
        val request = UrlRequest()
        request.setPath(path)
        request.method = Method.GET
        // Tying the request to the scope's exception handler groups it with that coroutine's other
        // requests.
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        // The caller's block runs before the global interceptor, so the interceptor sees and can
        // override its settings.
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        // The expected result type is stored on the request so the converter knows to produce a
        // File.
        request.okHttpRequest.setKType(typeOf<File>())
        val okHttpRequest = request.buildRequest()
        // A blocking call; this closure must run on a thread that may block.
        val result = request.okHttpClient.newCall(okHttpRequest).execute()
        return try {
            result.request.converter().onConvert<File>(typeOf<File>().javaType, result) as File
        } catch (e: CancellationException) {
            // Cancellation and library network errors are rethrown unchanged so callers can tell
            // them apart.
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Any other converter failure is reported as a conversion error
            throw ConvertException(result, "An unexpected error occurred in the converter", e)
        }
    }
}
