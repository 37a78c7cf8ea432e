/*
 * Sends the article request as JSON and waits for the reply, then closes the progress dialog,
 * shows a toast, posts an event and finishes the activity. The reply string is never read. If
 * either await throws, none of the later steps run.
 */
package com.melnefen.torvitix.djh.activity.editer

import com.drake.net.Post
import com.drake.net.Put
import com.melnefen.torvitix.attendance.utils.AppConstant
import com.melnefen.torvitix.attendance.utils.Convert
import com.melnefen.torvitix.attendance.utils.ToastUtils
import com.melnefen.torvitix.djh.bean.send.EditorReleaseRequest
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

internal class EditerSetCoverActivityRequestDataClosure(
    private val bean: EditorReleaseRequest,
    private val activity: EditerSetCoverActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // New articles are posted, existing ones (with an id) are updated
        if (bean.id <= 0) {
            val s = scope.Post<String>("/sblog/manage/news") { json(Convert.toJson(bean)) }.await()
        } else {
            val s = scope.Put<String>("/sblog/manage/news") { json(Convert.toJson(bean)) }.await()
        }
        // This is reached only after the await returns, so the dialog stays up for the whole round
        // trip.
        activity.dissmisCustomProgressDialog()
        ToastUtils.getInstance().show("\u53d1\u5e03\u6210\u529f\uff0c\u7b49\u5f85\u5ba1\u6838\uff01")
        // This notifies EventBus subscribers with code 9067 before the screen closes.
        EventBus.getDefault().post(AppConstant().setCode(9067))
        activity.finish()
    }
}
