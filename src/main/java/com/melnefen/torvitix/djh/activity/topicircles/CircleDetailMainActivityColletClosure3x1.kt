/*
 * Collects follow-list state updates and, on a successful non-empty result, sets the first entry
 * as the activity binding's active value; other states change nothing.
 */
package com.melnefen.torvitix.djh.activity.topicircles

import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.djh.bean.user.UserFollowListBean
import kotlinx.coroutines.flow.FlowCollector

internal class CircleDetailMainActivityColletClosure3x1(val activity: CircleDetailMainActivity):
    FlowCollector<BaseViewModel.StateController<ArrayList<UserFollowListBean>>> {

    override suspend fun emit(value: BaseViewModel.StateController<ArrayList<UserFollowListBean>>) {
        when (value) {
            is BaseViewModel.StateController.Success -> {
                // An empty list would make index 0 throw, so the binding keeps its previous value
                // instead.
                if (value.stateData.isNotEmpty()){
                    (activity.binding).active=value.stateData[0]
                }
            }
            else -> {}
        }
    }
}
