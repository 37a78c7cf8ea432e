// Stand-in for drake Net (com.github.liangjingkanji:Net, not served by any registry): a JSON converter:
// a 2xx body whose [code] field differs from [success] fails with ResponseException carrying the
// [message] field; other 2xx bodies are parsed by parseBody; 4xx and 5xx fail.
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Type

abstract class JSONConvert(
    val success: String = "0",
    val code: String = "code",
    val message: String = "msg"
) : NetConverter {

    override fun <R> onConvert(succeed: Type, response: Response): R? {
        try {
            return NetConverter.onConvert<R>(succeed, response)
        } catch (e: ConvertException) {
            val status = response.code
            when {
                status in 200..299 -> {
                    val bodyString = response.body?.string() ?: return null
                    return try {
                        val json = JSONObject(bodyString)
                        val srvCode = json.getString(this.code)
                        if (srvCode == success) {
                            bodyString.parseBody<R>(succeed)
                        } else {
                            throw ResponseException(response, json.optString(message, "服务器错误"), tag = srvCode)
                        }
                    } catch (e: JSONException) {
                        // not an object, or no code field: the whole body is the data
                        bodyString.parseBody<R>(succeed)
                    }
                }
                status in 400..499 -> throw RequestParamsException(response, status.toString())
                status >= 500 -> throw ServerResponseException(response, status.toString())
                else -> throw ConvertException(response, message = status.toString())
            }
        }
    }

    abstract fun <R> String.parseBody(succeed: Type): R?
}
