/*
 * Sets the given BodyRequest's body to the captured object, serialized to JSON by Convert.toJson.
 */
package com.melnefen.torvitix.djh.http

import com.drake.net.request.BodyRequest
import com.melnefen.torvitix.attendance.utils.Convert

internal class PostJsonBodyInit1(private val body: Any) : (BodyRequest) -> Unit {

    override fun invoke(postJava: BodyRequest) {
        postJava.json(Convert.toJson(body))
    }

}
