/*
 * Collects pages of the topic list into the adapter. Spinners are stopped first for every state.
 * On success each item is tagged with its page index and url, and a short page ends load-more. The
 * items then pass through clearBlack and either replace the adapter's rows (Refresh) or are
 * appended. Non-success states change nothing else.
 */
package com.melnefen.torvitix.djh.activity.topicircles

import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.base.RefreshType
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import com.melnefen.torvitix.djh.model.ListData

import kotlinx.coroutines.flow.FlowCollector

internal class FreelyTopicMainListActivityColletClosure3x1(private val activity: FreelyTopicMainListActivity) :
    FlowCollector<BaseViewModel.StateController<ListData>> {

    override suspend fun emit(value: BaseViewModel.StateController<ListData>) {
        activity.binding.recycle.isRefreshing = false
        activity.binding.recycle.loadMoreComplete()
        when (value) {
            is BaseViewModel.StateController.Success -> {
                value.stateData.let {
                    // Every item must be a ColunmNewsListBean, because these casts throw for any
                    // other type.
                    for (i in 0 until it.list.size) {
                        (it.list[i] as ColunmNewsListBean).urlPageIndex = it.pageindex
                        (it.list[i] as ColunmNewsListBean).url_listpage = it.url
                    }
                    // fewer than a full page means there is nothing more to load
                    if (it.list.size < 10) {
                        activity.binding.recycle.loadMoreEnd()
                    }
                    activity.clearBlack(it.list)
                    // For example, a refresh that returns 10 items leaves only those rows, after
                    // clearBlack, and load-more stays open. A load-more appends them below the
                    // existing rows.
                    if (value.refresh == RefreshType.Refresh) {
                        activity.mAdapter.clear()
                        activity.mAdapter.addData(it.list)
                    } else {
                        activity.mAdapter.addData(it.list)
                    }
                }
            }
            else -> {}
        }
    }
}
