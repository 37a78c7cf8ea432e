/*
 * Collects follow-toggle results. On success the cached detail's isHasFollow becomes the inverse
 * of the returned flag. Failures, or a null mDetailData, leave it unchanged.
 */
package com.melnefen.torvitix.djh.activity.topicircles

import com.melnefen.torvitix.attendance.base.BaseViewModel

import kotlinx.coroutines.flow.FlowCollector

internal class FreelyTopicMainListActivityColletClosure4x1(private val activity: FreelyTopicMainListActivity) :
        FlowCollector<BaseViewModel.StateController<Boolean>> {

    override suspend fun emit(value: BaseViewModel.StateController<Boolean>) {
        when (value) {
            is BaseViewModel.StateController.Success -> {
                activity.mDetailData?.isHasFollow = !value.stateData
            }
            else -> {}
        }
    }
}
