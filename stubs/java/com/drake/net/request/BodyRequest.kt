// Stand-in for drake Net (com.github.liangjingkanji:Net, not served by any registry): a request
// with a body: JSON, form parameters, or a body set directly.
package com.drake.net.request

import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

open class BodyRequest : UrlRequest() {
    open var body: RequestBody? = null
    open var mediaType: MediaType? = JSON
    private var form: FormBody.Builder? = null

    override fun param(name: String, value: String?) {
        if (value == null) return
        (form ?: FormBody.Builder().also { form = it }).add(name, value)
    }

    override fun param(name: String, value: Number?) = param(name, value?.toString())

    override fun param(name: String, value: Boolean?) = param(name, value?.toString())

    open fun json(body: String?) {
        this.body = (body ?: "").toRequestBody(JSON)
    }

    open fun json(body: JSONObject?) = json(body?.toString())

    open fun json(body: JSONArray?) = json(body?.toString())

    open fun json(body: Map<String, Any?>?) = json(body?.let { JSONObject(it) })

    open fun json(vararg body: Pair<String, Any?>) = json(JSONObject(body.toMap()))

    override fun requestBody(): RequestBody? {
        body?.let { return it }
        form?.let { return it.build() }
        return when (method) {
            Method.POST, Method.PUT, Method.PATCH -> ByteArray(0).toRequestBody(null)
            else -> null
        }
    }

    companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
