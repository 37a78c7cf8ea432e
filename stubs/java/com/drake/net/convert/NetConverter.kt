// Stand-in for drake Net (com.github.liangjingkanji:Net, not served by any registry): turns a response
// into the type a request asks for.
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import okhttp3.Response
import okhttp3.ResponseBody
import okio.ByteString
import java.lang.reflect.Type

interface NetConverter {
    @Throws(Throwable::class)
    fun <R> onConvert(succeed: Type, response: Response): R?

    /** Answers a successful response's String, ByteString or ResponseBody, and any Response; anything else fails. */
    companion object DEFAULT : NetConverter {
        @Suppress("UNCHECKED_CAST")
        override fun <R> onConvert(succeed: Type, response: Response): R? {
            return when {
                succeed === String::class.java && response.isSuccessful -> response.body?.string() as R
                succeed === ByteString::class.java && response.isSuccessful -> response.body?.byteString() as R
                succeed === ResponseBody::class.java && response.isSuccessful -> response.body as R
                succeed === Response::class.java -> response as R
                else -> throw ConvertException(response, "An exception occurred while converting the NetConverter.DEFAULT")
            }
        }
    }
}
