/*
 * Shows a refreshable, pageable list and keeps its page counter in step with the pages that
 * actually arrive. main sets the list up with load-more turned on and starts a refresh. onRefresh
 * and onLoadMore ask the view model for page 1 or page + 1. collet takes each result from
 * zwhEvents and then updates the list, the page counter and the content, empty or retry state.
 */
package com.melnefen.torvitix.djh.activity.dajianghao

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.base.RefreshType
import com.melnefen.torvitix.djh.databinding.DajianghaoAdministrativeMainLayoutBinding
import kotlinx.coroutines.launch

class AdministrativeMainActivity : DajianghaoUserBaseActivity<DajianghaoAdministrativeMainLayoutBinding>() {

    override fun onCreateViewBinding(layoutInflater: LayoutInflater?): DajianghaoAdministrativeMainLayoutBinding {
        return DajianghaoAdministrativeMainLayoutBinding.inflate(layoutInflater!!)
    }

    override fun collet() {
        lifecycleScope.launch {
            lifecycleScope.launch {
                viewModel.zwhEvents.collect {
                    // The first result of any kind turns the list's state view off. Every result
                    // also stops the refresh and load-more indicators.
                    if (binding.list.isStateViewEnabled) {
                        binding.list.setStateViewEnabled(false, true)
                    }
                    binding.list.isRefreshing = false
                    binding.list.loadMoreComplete()
                    if (it is BaseViewModel.StateController.Success) {
                        // A refresh replaces the list and resets the counter to 1. A load-more
                        // appends its items, so after a page-2 request succeeds the counter moves
                        // from 1 to 2.
                        if (it.refresh == RefreshType.Refresh) {
                            mAdapter.setNewData(it.stateData)
                            page = 1
                        } else {
                            mAdapter.addData(it.stateData)
                            page++
                        }
                        // A page with fewer than 10 items, for example 7, calls loadMoreEnd, which
                        // marks that the list has nothing more to load.
                        if (it.stateData.size < 10) binding.list.loadMoreEnd()
                        if (mAdapter.itemCount > 0) stateContent() else stateEmpty()
                    } else if (mAdapter.itemCount > 0) stateContent() else stateRetry()
                }
            }
        }
    }

    override fun main() {
        super.main()
        initView(binding.list, loadmore = true)
        onRefresh()
    }

    private var page = 1
    override fun onLoadMore() {
        // The next page is requested, and the page counter only advances once that page arrives.
        viewModel.getZwhList(page + 1)
    }

    override fun onRefresh() {
        // A refresh always requests the first page; the counter is reset when that page arrives.
        viewModel.getZwhList(1)
        if (!binding.list.isStateViewEnabled) stateLoading()
    }

}
