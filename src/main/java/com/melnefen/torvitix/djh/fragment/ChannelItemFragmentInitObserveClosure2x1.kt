/*
 * Passes each successful followed-user list to addTopHead, which builds the strip header once and
 * then replaces its data. Other states are ignored, so the strip keeps its last contents.
 */
package com.melnefen.torvitix.djh.fragment

import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.djh.bean.user.UserFollowListBean

import kotlinx.coroutines.flow.FlowCollector

internal class ChannelItemFragmentInitObserveClosure2x1(private val fragment: ChannelItemFragment) : FlowCollector<BaseViewModel.StateController<out ArrayList<UserFollowListBean>>> {
    override suspend fun emit(state: BaseViewModel.StateController<out ArrayList<UserFollowListBean>>) {
        if (state is BaseViewModel.StateController.Success) {
            // 重新加载用户关注数据
            fragment.addTopHead(state.stateData)
        }
    }
}
