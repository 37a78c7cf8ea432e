/*
 * Suspending block that sends a like for one comment as a POST request, then emits a Success state
 * carrying that comment id through model.likeComment.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.Post
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import kotlinx.coroutines.CoroutineScope

internal class CommentModelAddLikeCommentClosure(
    private val id: String,
    private val model: CommentModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val addLike = XSBCoreApplication.getInstance().baseUrl + "comment/like?comment_id=" + id
        // await suspends until the request finishes; if it throws, the emit below never runs, so
        // no Success is reported.
        scope.Post<String>(addLike).await()
        // Report the liked comment's id once the request has finished
        model.likeComment.emit(BaseViewModel.StateController.Success(id))
    }
}
