/*
 * Suspend block for a failed text live request: it emits an Error state carrying the throwable
 * into the model's wzzbList.
 */
package com.melnefen.torvitix.djh.model

import com.melnefen.torvitix.attendance.base.BaseViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * 请求文字直播错误
 */
internal class WenzhangViewModelGetWzzbClosure2x1(
    private val model: WenzhangViewModel,
    private val error: Throwable
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.wzzbList.emit(BaseViewModel.StateController.Error(error))
    }
}
