/*
 * Runs a blocking GET on the caller's coroutine and returns the body converted to UserInfo. The
 * request gets path, GET method, error group and tag in that order. Next the optional caller block
 * runs, then the global interceptor, so the interceptor sees the caller's changes. The UserInfo
 * type is set on the request before it is built so the converter knows the target type.
 */
package com.melnefen.torvitix.djh.activity.message

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.melnefen.torvitix.djh.bean.user.UserInfo
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * Sends a GET request to [path] and converts the response into a [UserInfo].
 */
class ChatRoomListenerInsertDbInvokeSuspendInlinedGetDefaultClosure1x1x1(
    private val path: String,
    private val tag: Any?,
    private val block: (UrlRequest.() -> Unit)?
) : suspend (CoroutineScope) -> UserInfo {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope): UserInfo {
        // Stops before any network work if the coroutine is already cancelled.
        scope.coroutineContext.ensureActive()
        val request = UrlRequest()
        request.setPath(path)
        request.method = Method.GET
        // Uses the scope's CoroutineExceptionHandler as the group, or null when the context has
        // none.
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<UserInfo>())
        val okHttpRequest = request.buildRequest()
        // execute blocks the current thread until the response arrives.
        val response = request.okHttpClient.newCall(okHttpRequest).execute()
        try {
            return response.request.converter()
                .onConvert<UserInfo>(typeOf<UserInfo>().javaType, response) as UserInfo
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
