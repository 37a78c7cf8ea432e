/*
 * Suspending block that fetches one page of replies for a comment by GET and emits the raw
 * response as a Success state on model.listall.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.Get
import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import okhttp3.Response

internal class CommentModelGetCommentAllListClosure(
    private val id: Int,
    private val page: Int,
    private val model: CommentModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // No base URL is prepended here; for example, id 7 and page 2 give
        // "/comments/7/replies/2".
        val point = "/comments/" + id + "/replies/" + page
        val response = scope.Get<Response>(point).await()
        model.listall.emit(BaseViewModel.StateController.Success(response))
    }
}
