/*
 * Pushes the given throwable into the model's circleActivelist flow as an error state, so
 * collectors of that flow receive the failure.
 */
package com.melnefen.torvitix.djh.model

import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

internal class TopicDetailModelGetCircleActivelistClosure2x1(
    private val model: TopicDetailModel,
    private val throwable: Throwable
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.circleActivelist.emit(BaseViewModel.StateController.Error(throwable))
    }
}
