/*
 * Holds a caught Throwable and, when invoked as a suspend block, emits it wrapped in
 * StateController.Error to the model's detail for observers.
 */
package com.melnefen.torvitix.djh.model

import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

/** Publishes a failed topic-detail load as an error state. */
internal class TopicDetailModelGetDetailInfoClosure2x1(
    private val model: TopicDetailModel,
    private val error: Throwable
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.detail.emit(
            BaseViewModel.StateController.Error(error)
        )
    }
}
