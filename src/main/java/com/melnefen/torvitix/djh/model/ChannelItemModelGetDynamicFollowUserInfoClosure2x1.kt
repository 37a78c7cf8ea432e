/*
 * Suspend lambda object that reports a failure by emitting an Error state wrapping the given
 * throwable into the model's dynicuserlist flow.
 */
package com.melnefen.torvitix.djh.model

import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

internal class ChannelItemModelGetDynamicFollowUserInfoClosure2x1(
    private val model: ChannelItemModel,
    private val throwable: Throwable
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.dynicuserlist.emit(BaseViewModel.StateController.Error(throwable))
    }
}
