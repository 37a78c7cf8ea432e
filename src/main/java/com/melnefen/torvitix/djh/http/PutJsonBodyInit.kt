/*
 * Writes the captured object, serialized to JSON by Convert.toJson, into the BodyRequest it
 * receives.
 */
package com.melnefen.torvitix.djh.http

import com.drake.net.request.BodyRequest
import com.melnefen.torvitix.attendance.utils.Convert

internal class PutJsonBodyInit(private val body: Any) : (BodyRequest) -> Unit {

    override fun invoke(putJava: BodyRequest) {
        putJava.json(Convert.toJson(body))
    }

}
