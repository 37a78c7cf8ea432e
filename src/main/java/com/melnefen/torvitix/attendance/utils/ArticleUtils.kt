/*
 * Files a complaint about an article by POSTing the reason as JSON inside a network scope. After
 * the request completes, the success callback runs and a toast appears; any thrown failure goes to
 * the optional error callback instead.
 */
package com.melnefen.torvitix.attendance.utils

import com.alibaba.fastjson.JSONObject
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import okhttp3.RequestBody
import okhttp3.Response

object ArticleUtils {

    fun reportArticle(
        id: Int,
        reason: String,
        onSuccess: (() -> Unit)? = null,
        onError: (() -> Unit)? = null
    ) {
        scopeNet {
            val url = "https://news.example/api/fusion/users/articles/$id/complaint"
            Post<Response>(url) {
                val params = JSONObject()
                params["explains"] = reason
                body = RequestBody.create(mediaType, params.toString())
            }.await()
            // Reached only if await returns without throwing.
            onSuccess?.invoke()
            ToastUtils.showToast(XSBCoreApplication.getInstance(), "举报已提交，等待后台审核")
        }.catch { onError?.invoke() }
    }
}
