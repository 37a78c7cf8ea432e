/*
 * Wraps a response as a numeric code, a message and an optional payload, each of which may be
 * null.
 */
package com.melnefen.torvitix.djh.bean.wz

data class WzNewsData(
    val code: Int?, // 0
    val message: String?, // "success",
    val data: WzNewsDataBean?,
)
