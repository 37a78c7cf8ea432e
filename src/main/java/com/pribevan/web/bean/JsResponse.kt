/*
 * Builds the result sent back to a page, with code and msg at the top level and every put or
 * putAll entry nested under data.
 */
package com.pribevan.web.bean

import com.alibaba.fastjson.JSON

/**
 * 回给网页 / 小程序的结果: {"code":1或0,"msg":"...","data":{...}}；put 的键值都放进 data
 */
class JsResponse @JvmOverloads constructor(val code: Int, val msg: String? = null) {
    private val data = LinkedHashMap<String, Any?>()

    fun put(key: String, value: Any?): JsResponse {
        data[key] = value
        return this
    }

    fun putAll(map: Map<String, Any?>?): JsResponse {
        if (map != null) data.putAll(map)
        return this
    }

    /**
     * 列表结果放在 data.list
     */
    fun putList(list: List<*>?): JsResponse = put("list", list)

    fun toJsonString(): String {
        val json = LinkedHashMap<String, Any?>()
        json["code"] = code
        // A null message is written as an empty string, so msg is always present, e.g.
        // JsResponse(0) gives {"code":0,"msg":"","data":{}}.
        json["msg"] = msg ?: ""
        json["data"] = data
        return JSON.toJSONString(json)
    }

    override fun toString(): String = toJsonString()
}
