/*
 * Handles the result of posting a comment: success shows a toast, an error is passed to the
 * activity's onError, and any other state calls setShowsDialog(true) on the comment dialog.
 */
package com.melnefen.torvitix.djh.activity.message

import com.melnefen.torvitix.attendance.base.BaseViewModel.StateController
import com.melnefen.torvitix.attendance.utils.ToastUtils
import com.melnefen.torvitix.djh.bean.comment.CommentListNewBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * @description 状态值监听
 */
class MessageTypeListActivityColletClosure2x1(private val activity: MessageTypeListActivity) : FlowCollector<StateController<out CommentListNewBean>> {
    override suspend fun emit(state: StateController<out CommentListNewBean>) {
        when (state) {
            is StateController.Success -> {
                ToastUtils.getInstance().show("评论成功!")
            }

            is StateController.Error -> {
                activity.onError(state.message)
            }

            else -> {
                // When mCommentDialog is null, this does nothing.
                activity.mCommentDialog?.setShowsDialog(true)
            }
        }
    }
}
