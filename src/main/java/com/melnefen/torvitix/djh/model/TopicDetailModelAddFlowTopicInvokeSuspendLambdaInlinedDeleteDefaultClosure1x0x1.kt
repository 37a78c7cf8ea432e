/*
 * Sends a DELETE request through the drake Net library and returns the body converted to a String.
 * invoke builds a BodyRequest from the path, tag and optional block, lets the global interceptor
 * adjust it, runs it synchronously, and passes converter failures on.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class TopicDetailModelAddFlowTopicInvokeSuspendLambdaInlinedDeleteDefaultClosure1x0x1(
     private val path: String,
     private val tag: Any?,
     private val block: (BodyRequest.() -> Unit)?
) : suspend (CoroutineScope) -> String {
     @OptIn(ExperimentalStdlibApi::class)
     override suspend fun invoke(scope: CoroutineScope): String {
          // Throws at once if the scope is already cancelled, before any request is built.
          scope.coroutineContext.ensureActive()
          val request = BodyRequest()
          request.setPath(path)
          request.method = Method.DELETE
          // The group is the scope's exception handler, which is null when the context has none.
          request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
          request.tag(tag)
          // The caller's block runs before the global interceptor, so the interceptor sees its
          // settings and can override them.
          block?.invoke(request)
          NetConfig.requestInterceptor?.interceptor(request)
          request.okHttpRequest.setKType(typeOf<String>())
          // execute() blocks the current thread until the response arrives.
          val response = request.okHttpClient.newCall(request.buildRequest()).execute()
          try {
               return response.request.converter().onConvert<String>(typeOf<String>().javaType, response) as String
          } catch (e: CancellationException) {
               throw e
          } catch (e: NetException) {
               throw e
          } catch (e: Throwable) {
               // Cancellation and NetException pass through unchanged; any other converter error
               // is wrapped with the response attached.
               throw ConvertException(response, "An unexpected error occurred in the converter", e)
          }
     }
}
