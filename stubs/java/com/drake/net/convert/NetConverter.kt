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

    /** Answers String, ByteString, ResponseBody and Response as they are; anything else fails. */
    companion object DEFAULT : NetConverter {
        @Suppress("UNCHECKED_CAST")
        override fun <R> onConvert(succeed: Type, response: Response): R? {
            return when (succeed) {
                String::class.java -> response.body?.string() as R
                ByteString::class.java -> response.body?.byteString() as R
                ResponseBody::class.java -> response.body as R
                Response::class.java -> response as R
                else -> throw ConvertException(response, "An exception occurred while converting the NetConverter.DEFAULT")
            }
        }
    }
}
