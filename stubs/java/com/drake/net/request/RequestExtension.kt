// Stand-in for drake Net (com.github.liangjingkanji:Net, not served by any registry): the tags an
// OkHttp request carries for its converter (the result type and the converter itself).
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import okhttp3.Request
import kotlin.reflect.KType

/** Stores the expected result type on the request. */
fun Request.Builder.setKType(type: KType): Request.Builder = tag(KType::class.java, type)

/** The result type stored on the request, if any. */
fun Request.kType(): KType? = tag(KType::class.java)

/** The converter of this request, or the global one. */
fun Request.converter(): NetConverter = tag(NetConverter::class.java) ?: NetConfig.converter
