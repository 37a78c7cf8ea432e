/*
 * Applies one page of loaded comments to the popup. It updates the refresh and load-more
 * indicators of binding.recycle and switches between list, empty and error views through
 * isVisableView. It reads the popup's pageIndex and isRefresh, which must be set before the
 * request: page 1 replaces the list, later pages append to it, and a failure steps pageIndex back
 * by one.
 */
package com.melnefen.torvitix.djh.activity.video.comment

import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.djh.bean.comment.CommentListNewBean

import kotlinx.coroutines.flow.FlowCollector

internal class LiteVideoButtomPopuInitObserveClosure3x1(val popu: LiteVideoButtomPopu) : FlowCollector<BaseViewModel.StateController<out List<CommentListNewBean>>> {

    override suspend fun emit(value: BaseViewModel.StateController<out List<CommentListNewBean>>) {
        if (value is BaseViewModel.StateController.Success) {
            popu.binding.recycle.setRefreshing(false)
            popu.binding.recycle.loadMoreComplete()
            // Clearing only on page 1 means a refresh replaces the old rows, while later pages
            // keep them.
            if (popu.pageIndex == 1) {
                popu.mLiteVideoCommentAdapter.clear()
            }
            // 不足一页说明没有更多数据
            if (value.stateData.size < 10) {
                popu.binding.recycle.loadMoreEnd()
            }
            if (value.stateData.isEmpty()) {
                // The empty view (1) appears only when nothing is listed at all, so an empty later
                // page keeps the earlier rows visible.
                if (popu.mLiteVideoCommentAdapter.itemCount == 0) {
                    popu.isVisableView(1)
                }
            } else {
                popu.mLiteVideoCommentAdapter.addData(value.stateData)
                popu.isVisableView(0)
            }
            popu.isRefresh = false
        } else {
            // Every non-Success state takes this branch. The rollback is done only above 1, so
            // pageIndex never drops below 1 here.
            if (popu.pageIndex > 1) {
                popu.pageIndex -= 1
            }
            // The error view (2) appears only during a refresh; a failed load-more keeps the
            // existing rows.
            if (popu.isRefresh) {
                popu.isVisableView(2)
            }
            popu.binding.recycle.setRefreshing(false)
            popu.binding.recycle.loadMoreComplete()
        }
    }
}
