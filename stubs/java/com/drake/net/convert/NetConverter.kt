// Stand-in for drake Net (com.github.liangjingkanji:Net, not served by any registry): turns a response
// into the type a request asks for.
package com.drake.net.convert

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.request.BaseRequest
import okhttp3.Response
import okhttp3.ResponseBody
import okio.ByteString
import java.io.File
import java.lang.reflect.Type

interface NetConverter {
    @Throws(Throwable::class)
    fun <R> onConvert(succeed: Type, response: Response): R?

    /** Answers a successful response's String, ByteString, ResponseBody or File (the body written to the request's download file), and any Response; anything else fails. */
    companion object DEFAULT : NetConverter {
        @Suppress("UNCHECKED_CAST")
        override fun <R> onConvert(succeed: Type, response: Response): R? {
            return when {
                succeed === String::class.java && response.isSuccessful -> response.body?.string() as R
                succeed === ByteString::class.java && response.isSuccessful -> response.body?.byteString() as R
                succeed === ResponseBody::class.java && response.isSuccessful -> response.body as R
                succeed === File::class.java && response.isSuccessful -> response.file() as R
                succeed === Response::class.java -> response as R
                else -> throw ConvertException(response, "An exception occurred while converting the NetConverter.DEFAULT")
            }
        }
    }
}

private fun Response.file(): File {
    val dir = request.tag(BaseRequest.DownloadDir::class.java)?.dir ?: NetConfig.app!!.filesDir
    val file = File(dir, request.tag(BaseRequest.DownloadName::class.java)?.name ?: request.url.pathSegments.last())
    dir.mkdirs()
    body!!.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
    return file
}
