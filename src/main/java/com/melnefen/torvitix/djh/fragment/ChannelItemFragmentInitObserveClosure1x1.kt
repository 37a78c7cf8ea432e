/*
 * Handles each list state that ChannelItemModel emits for a ChannelItemFragment. It stops the
 * refresh and load-more spinners, moves the state view between loading, empty, retry and content,
 * and replaces or extends the adapter's data. The fragment's page counter is shared with its
 * refresh and load-more listeners, so an error steps it back and an empty first screen resets it.
 * On a refresh of the "dynamic" feed, it either shows the no-follows view or asks the model for
 * the followed-user strip.
 */
package com.melnefen.torvitix.djh.fragment

import android.view.View

import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.base.RefreshType
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.model.ChannelListData
import com.pribevan.mvp.utils.JumpUtils

import kotlinx.coroutines.flow.FlowCollector

internal class ChannelItemFragmentInitObserveClosure1x1(private val fragment:ChannelItemFragment) : FlowCollector<BaseViewModel.StateController<ChannelListData>>{
    override suspend fun emit(state: BaseViewModel.StateController<ChannelListData>) {
        when (state) {
            BaseViewModel.StateController.Empty -> {
                // An Empty state switches to the empty view only when nothing is shown, so pages
                // already loaded stay visible.
                if (fragment.mAdapter.itemCount == 0) {
                    fragment.stateEmpty()
                    fragment.page = 1
                }
                fragment._binding.recyclerView.isRefreshing = false
                fragment._binding.recyclerView.loadMoreComplete()
            }
            is BaseViewModel.StateController.Error -> {
                // The retry view replaces only an empty list, so a failed load-more keeps the
                // items already shown.
                if (fragment.mAdapter.itemCount == 0) {
                    fragment.stateRetry()
                }
                // 获取失败，页码恢复
                if (fragment.page > 1) {
                    fragment.page -= 1
                }
                fragment._binding.recyclerView.isRefreshing = false
                fragment._binding.recyclerView.loadMoreComplete()
            }
            is BaseViewModel.StateController.Success -> {
                fragment.stateContent()
                fragment._binding.recyclerView.run {
                    isRefreshing = false
                    loadMoreComplete()
                }

                if (state.refresh == RefreshType.Refresh) {
                    fragment. mAdapter.clear()
                }
                state.stateData.run {
                    if (list.isEmpty()) {// 没有数据则加载完毕
                        fragment. _binding.recyclerView.loadMoreEnd()
                        fragment._binding.recyclerView.setLoadMoreEnabled(false)
                    } else {// 有数据
                        fragment._binding.recyclerView.setLoadMoreEnabled(true)
                    }
                    // Each item is tagged with this response's page index and list url before
                    // filtering, so it keeps the page it came from.
                    for (index in state.stateData.list.indices) {
                        state.stateData.list[index].urlPageIndex = state.stateData.pageindex
                        state.stateData.list[index].url_listpage = state.stateData.url
                    }
                    // The block-list filter runs before the adapter sees the list, so blocked
                    // authors never appear; on page 1 of "dynamic" it also stores the first
                    // remaining id.
                    fragment. clearBlack(list)

                    if (state.refresh == RefreshType.Refresh) {
                        fragment. mAdapter.setNewData(list)
                    } else {
                        fragment. mAdapter.addData(list)
                    }
                    // This is checked again after filtering, because a page that the block list
                    // empties entirely still needs the empty view.
                    if (fragment. mAdapter.itemCount == 0) {
                        fragment. stateEmpty()
                    }
                }

                if (state.refresh == RefreshType.Refresh) {
                    // 用户关注内容
                    when (fragment.arguments?.getString("param")) {
                        "dynamic" -> {
                            if (state.stateData.list.isEmpty()) {
                                // 关注为空页面
                                fragment. _binding.notDataRootId.visibility = View.VISIBLE
                                fragment. _binding.recyclerView.visibility = View.GONE
                                fragment.  _binding.findUserClickId.setOnClickListener {
                                     JumpUtils.activityJump(fragment.requireActivity(),fragment.resources.getString(R.string.djh_search))
                                }

                            } else {
                                // When visableUser is true, the followed-user strip is never
                                // requested.
                                if (!fragment.requireArguments().getBoolean("visableUser", false))
                                    fragment.  _vModel.getDynamicFollowUserInfo()
                            }
                        }
                    }


                    // Only a refresh jumps to the top, so load-more keeps the scroll position.
                    fragment._binding.recyclerView.layoutManager?.scrollToPosition(0)
                }
            }
            is BaseViewModel.StateController.Loading -> {
                // The loading view appears only on an empty list; otherwise the list's own
                // spinners show the progress.
                if (fragment.mAdapter.itemCount == 0) {
                    fragment.stateLoading()
                }
            }
        }
    }
}
