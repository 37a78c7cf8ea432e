/*
 * Handles the result of posting a comment from the popup. On success it shows a toast, clears the
 * popup's reply text and passes the returned comment to addLocalCommentList. On an error it passes
 * the message to the context's onError.
 */
package com.melnefen.torvitix.djh.activity.video.comment

import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.utils.ToastUtils
import com.melnefen.torvitix.attendance.utils.onError
import com.melnefen.torvitix.djh.bean.comment.CommentListNewBean

import kotlinx.coroutines.flow.FlowCollector

internal class LiteVideoButtomPopuInitObserveClosure2x1 (val popu: LiteVideoButtomPopu) : FlowCollector<BaseViewModel.StateController<out CommentListNewBean>> {
    override suspend fun emit(value: BaseViewModel.StateController<out CommentListNewBean>) {
        if (value is BaseViewModel.StateController.Success) {
            ToastUtils.b().d("评论成功!")
            popu.reply = ""
            popu.addLocalCommentList(value.stateData)
        } else if (value is BaseViewModel.StateController.Error) {
            // If the popup's context is null, the error message is dropped. States other than
            // Success and Error are not handled at all.
            popu.context?.let {
                it.onError(value.message)
            }
        }
    }
}
