// Stand-in for drake Net (com.github.liangjingkanji:Net, not served by any registry): the
// exceptions a request ends with.
package com.drake.net.exception

import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/** Any failure of a request. */
open class NetException(open val request: Request, message: String? = null, cause: Throwable? = null) : IOException(message, cause)

/** The connection failed. */
open class NetConnectException(request: Request, message: String? = null, cause: Throwable? = null) : NetException(request, message, cause)

/** The server answered, but the answer is not what was asked for. */
open class HttpResponseException(open val response: Response, message: String? = null, cause: Throwable? = null) :
    NetException(response.request, message, cause)

/** The response could not be converted into the asked type. */
open class ConvertException(response: Response, message: String? = null, cause: Throwable? = null, var tag: Any? = null) :
    HttpResponseException(response, message, cause)

/** HTTP 4xx. */
open class RequestParamsException(response: Response, message: String? = null, cause: Throwable? = null, var tag: Any? = null) :
    HttpResponseException(response, message, cause)

/** HTTP 5xx. */
open class ServerResponseException(response: Response, message: String? = null, cause: Throwable? = null, var tag: Any? = null) :
    HttpResponseException(response, message, cause)

/** The body carried an error code of the application. */
open class ResponseException(response: Response, message: String? = null, cause: Throwable? = null, var tag: Any? = null) :
    HttpResponseException(response, message, cause)

/** The path is not a URL. */
class URLParseException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
