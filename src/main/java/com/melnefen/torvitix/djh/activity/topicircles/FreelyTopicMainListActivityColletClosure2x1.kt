/*
 * Collects topic detail states for the topic list activity. On success it stores the detail, puts
 * its id on the view model, rebuilds the header and scrolls back to the top. It keeps the share
 * data on the title button's tag, then starts a fresh list load, scroll handling and a report. Any
 * other state stops the refresh and load-more spinners.
 */
package com.melnefen.torvitix.djh.activity.topicircles

import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.base.RefreshType
import com.melnefen.torvitix.djh.bean.TopicDetailBean

import kotlinx.coroutines.flow.FlowCollector

internal class FreelyTopicMainListActivityColletClosure2x1(private val activity: FreelyTopicMainListActivity)  :
        FlowCollector<BaseViewModel.StateController<out TopicDetailBean>> {

    override suspend fun emit(value: BaseViewModel.StateController<out TopicDetailBean>) {
        when (value) {
            is BaseViewModel.StateController.Success -> {
                activity.stateContent()
                activity.mDetailData = value.stateData
                activity.viewModel.topicDetailId = value.stateData.id
                activity.addTopHeader()
                activity.binding.recycle.scrollToPosition(0)
                activity.binding.appTitleRightRoot.tag = value.stateData.share
                activity.requestData(refresh = RefreshType.Refresh)
                activity.addScroll()
                activity.reportLeave(activity.mDetailData?.share, leave = false)
            }
            else -> {
                 // Retry is shown only before a header exists, so a failed reload keeps content
                 // that is already displayed.
                 if(activity.mHeader==null){
                     activity.stateRetry()
                 }
                activity.binding.recycle.loadMoreComplete()
                activity.binding.recycle.isRefreshing = false
            }
        }
    }
}
