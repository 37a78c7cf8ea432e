/*
 * Emits an Error state carrying the given throwable on the model's list flow and does not use the
 * scope it runs in.
 */
package com.melnefen.torvitix.djh.model

import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

// 请求失败时发送错误状态
internal class TopicDetailModelGetListClosure2x1(
    private val model: TopicDetailModel,
    private val error: Throwable
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.list.emit(BaseViewModel.StateController.Error(error))
    }
}
