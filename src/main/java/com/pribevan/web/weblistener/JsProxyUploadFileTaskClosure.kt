/*
 * Upload task that posts to the given uploadUrl and sends its results to a
 * JsProxyUploadFileTaskClosure2 callback. When its parameters are set up, the first parameter
 * becomes the file part named "file", and each entry of formData is added as a further form field.
 */
package com.pribevan.web.weblistener

import com.alibaba.fastjson.JSON
import com.core.network.BaseTask
import com.core.network.api.ApiType
import com.pribevan.utils.LogUtils
import org.json.JSONObject

class JsProxyUploadFileTaskClosure internal constructor(
    private val formData: JSONObject?,
    private val uploadUrl: String,//上传路径
    callback: JsProxyUploadFileTaskClosure2,
    type: ApiType
) : BaseTask<String>(callback, type) {

    override fun getApi(): String {
        return uploadUrl
    }

    override fun onSetupParams(vararg params: Any?) {
        putFile("file", params[0] as String?)
        if (formData != null) {
            try {
                // formData is turned into a string so fastjson can parse it into a Map. A parse
                // failure is only logged, so the file part is still sent, just without the extra
                // fields.
                val map = JSON.parseObject(formData.toString(), Map::class.java)
                if (map != null) {
                    for (entry in map.entries) {
                        put(entry.key.toString(), entry.value)
                    }
                }
            } catch (e: Exception) {
                LogUtils.logErrorLong(e.localizedMessage?:e.stackTraceToString())
            }
        }
    }
}
