package com.melnefen.torvitix.djh.model

import com.drake.net.Get
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.djh.bean.comment.CommentCountRespone
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.RT
import kotlinx.coroutines.CoroutineScope

/**
 * Queries the comment counts for the given ids and emits them as a success state
 * on the model's comment count flow.
 */
internal class BaseChannelMoelGetListCommentNumberClosure(
    private val ids: String,
    private val moel: BaseChannelMoel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // ids is appended to the query string as given, with no encoding, so the caller must pass
        // it already in the form the endpoint accepts.
        val url = "${XSBCoreApplication.getInstance().getBaseUrl()}" + "comment/batch_query_comment_count?ids=" + ids
        // await suspends until the request finishes; a failed request throws here and nothing is
        // emitted.
        val commentCountRespone = scope.Get<RT<CommentCountRespone>>(url).await()
        // Only a success state is ever emitted from here, carrying the response's count list.
        moel.commentCountlist.emit(BaseViewModel.StateController.Success(commentCountRespone.data.comment_count_list))
    }
}
