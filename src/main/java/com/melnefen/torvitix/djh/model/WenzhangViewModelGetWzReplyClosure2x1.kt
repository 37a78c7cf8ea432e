/*
 * Suspend block for a failed article reply request: it emits an Error state wrapping the caught
 * throwable into the model's replyList.
 */
package com.melnefen.torvitix.djh.model

import com.melnefen.torvitix.attendance.base.BaseViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * 获取文章评论失败，向 replyList 发出错误状态
 */
internal class WenzhangViewModelGetWzReplyClosure2x1(
    private val model: WenzhangViewModel,
    private val error: Throwable
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.replyList.emit(BaseViewModel.StateController.Error(error))
    }
}
