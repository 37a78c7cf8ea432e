/*
 * Suspending block that GETs the comment list from the URL in the shared reference, emits it to
 * model.list as a Success state, then posts comment_count to videoComment.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.Get
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.djh.bean.comment.DjhCommentRespone
import com.pribevan.xsb_core_net.basebean.RT
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class CommentModelGetCommentListClosure(
    private val url: AtomicReference<String?>,
    private val model: CommentModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The URL is read only when the block runs, and a null reference throws here.
        scope.Get<RT<DjhCommentRespone>>(url.get()!!).await().run {
            model.list.emit(BaseViewModel.StateController.Success(data.comment_list))
            model.videoComment.postValue(data.comment_count.toInt())
        }
    }
}
