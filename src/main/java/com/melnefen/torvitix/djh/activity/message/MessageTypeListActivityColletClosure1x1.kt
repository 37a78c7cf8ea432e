/*
 * Applies each list-loading state from a flow to the activity's message list. It first stops any
 * refresh or load-more indicator. It then picks a loading, empty, error or content view from the
 * state type and from whether the adapter already holds items. Success data that is a list is
 * appended to the adapter, which is cleared first on a refresh.
 */
package com.melnefen.torvitix.djh.activity.message

import android.view.View
import com.melnefen.torvitix.attendance.base.BaseViewModel.StateController
import com.melnefen.torvitix.attendance.base.RefreshType
import com.melnefen.torvitix.djh.bean.message.MsgListInfoBean
import kotlinx.coroutines.flow.FlowCollector
import me.jingbin.library.adapter.BaseRecyclerAdapter

/**
 * @description 状态值监听
 */
class MessageTypeListActivityColletClosure1x1(private val activity: MessageTypeListActivity) : FlowCollector<StateController<out Any>> {
    override suspend fun emit(state: StateController<out Any>) {
        // Both indicators are stopped for every state, Loading included, before the state type is
        // checked.
        activity.binding.messageRecycleId.isRefreshing = false
        activity.binding.messageRecycleId.loadMoreComplete()
        when (state) {
            is StateController.Loading -> {
                if ((activity.binding.messageRecycleId.adapter as BaseRecyclerAdapter<MsgListInfoBean>).itemCount == 0) {
                    activity.stateLoading()
                }
            }

            is StateController.Error -> {
                // An error while no items are shown falls back to the empty page; otherwise the
                // items already shown stay, and the message goes to onError.
                if ((activity.binding.messageRecycleId.adapter as BaseRecyclerAdapter<MsgListInfoBean>).itemCount == 0) {
                    activity.stateEmpty()
                } else {
                    activity.onError(state.message)
                }
            }

            is StateController.Success -> {
                if (state.stateData is List<*>) {
                    val data = state.stateData as List<MsgListInfoBean>?
                    data?.let {
                        if (state.refresh == RefreshType.Refresh) {
                            (activity.binding.messageRecycleId.adapter as BaseRecyclerAdapter<MsgListInfoBean>).clear()
                        }
                        (activity.binding.messageRecycleId.adapter as BaseRecyclerAdapter<MsgListInfoBean>).addData(it)
                        activity.stateContent()
                        // An empty page ends paging. If the adapter is still empty, for example
                        // after a refresh, the empty state replaces the content state just set and
                        // the list is hidden.
                        if (it.isEmpty()) {
                            activity.binding.messageRecycleId.loadMoreEnd()
                            if ((activity.binding.messageRecycleId.adapter as BaseRecyclerAdapter<MsgListInfoBean>).itemCount == 0) {
                                activity.stateEmpty()
                                activity.binding.messageRecycleId.visibility = View.GONE
                            }
                        }
                    }
                }
            }

            else -> {}
        }
    }
}
