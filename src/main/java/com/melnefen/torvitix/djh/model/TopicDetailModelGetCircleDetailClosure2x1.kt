/*
 * Holds a caught Throwable and, when invoked as a suspend block, emits it wrapped in
 * StateController.Error to the model's circleDetail for observers.
 */
package com.melnefen.torvitix.djh.model

import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

/** Publishes a failed circle-detail load as an error state. */
internal class TopicDetailModelGetCircleDetailClosure2x1(
    private val model: TopicDetailModel,
    private val error: Throwable
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.circleDetail.emit(
            BaseViewModel.StateController.Error(error)
        )
    }
}
