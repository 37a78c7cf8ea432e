/*
 * Collects the history query state flow and, on Success with a non-null list, loads the list into
 * the activity's adapter and historyData in reversed order. It replaces everything when the
 * activity's mCurrentPage is 1 and appends otherwise. It then titles the page from the current
 * start and end times and updates the paging footer. Any other state, and a null list, changes
 * nothing.
 */
package com.pribevan.xsb_mine.activity

import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.pribevan.xsb_mine.bean.CanteenBeans
import com.pribevan.xsb_mine.databinding.ActCanteenHistoryBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * 历史查询
 */
internal class CanteenHistoryActivitySubscribeClosure1x1(private val activity: CanteenHistoryActivity) : FlowCollector<BaseViewModel.StateController<CanteenBeans.HistoryResponseBean>> {
  override suspend fun emit(value: BaseViewModel.StateController<CanteenBeans.HistoryResponseBean>) {
    when (value) {
      is BaseViewModel.StateController.Success -> {
        val tempList: List<CanteenBeans.HistoryResponseListBean>? = value.stateData.data?.list
        if (tempList != null) {
          if (activity.mCurrentPage == 1) {
            activity.historyData.clear()
            activity.byAdapter.setNewData(tempList.reversed())
          } else {
            activity.byAdapter.addData(tempList.reversed())
          }
          activity.historyData.addAll(tempList.reversed())
          if (activity.mCurrentStartTime.equals(activity.mCurrentEndTime)) {
            (activity.mViewBinding as ActCanteenHistoryBinding).achHeadTitleLayout.xsbViewTitle.setTitle(activity.mCurrentStartTime.toString())
          } else {
            (activity.mViewBinding as ActCanteenHistoryBinding).achHeadTitleLayout.xsbViewTitle.setTitle(activity.mCurrentStartTime.substring(5, 10) + "~" + activity.mCurrentEndTime.substring(5, 10))
          }
          (activity.mViewBinding as ActCanteenHistoryBinding).achHistoryRv.loadMoreComplete()
          // A page with fewer than 50 items is treated as the last one, so load-more is switched
          // off.
          if (tempList.size < 50) {
            (activity.mViewBinding as ActCanteenHistoryBinding).achHistoryRv.loadMoreEnd()
          }
        }
        Unit
      }
      else -> return
    }
  }
}
