/*
 * Shows a pull-to-refresh list built from ChannelItemModel's originalEvents, and opens a detail
 * screen when an item is tapped. emptyLayoutClick calls getOriginal and handles the first load,
 * pull-to-refresh and empty-layout taps alike. collet turns each result into the content, empty or
 * retry state.
 */
package com.melnefen.torvitix.djh.activity.dajianghao

import android.view.LayoutInflater

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.melnefen.torvitix.attendance.R
import com.melnefen.torvitix.attendance.base.BaseBindingActivity
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.djh.adapter.dajianghao.RecommendListAdapter
import com.melnefen.torvitix.djh.databinding.DajianghaoRecommendMainLayoutBinding
import com.melnefen.torvitix.djh.model.ChannelItemModel
import com.melnefen.torvitix.djh.utils.VideoUtils
import com.melnefen.torvitix.view.ByRecycleViewRefreshHeader

import kotlinx.coroutines.launch

class RecommendMainActivity : BaseBindingActivity<DajianghaoRecommendMainLayoutBinding, ChannelItemModel, String>() {
    /**
     * Created lazily, on its first use, when main attaches it to the list.
     */
    private val mAdapter by lazy { RecommendListAdapter() }

    override fun collet() {
        lifecycleScope.launch {
            viewModel.originalEvents.collect { controller ->
                binding.list.setRefreshing(false)
                if (binding.list.isStateViewEnabled) {
                    binding.list.setStateViewEnabled(false, true)
                }
                if (controller is BaseViewModel.StateController.Success) {
                    mAdapter.setNewData(controller.stateData)
                    // A Success with an empty list still lands in the empty state, because the
                    // count is checked after setNewData.
                    if (mAdapter.itemCount > 0) {
                        stateContent()
                    } else {
                        stateEmpty()
                    }
                } else {
                    stateRetry()
                }
            }
        }
    }

    override fun emptyLayoutClick() {
        viewModel.getOriginal()
    }

    override fun main() {
        super.main()
        binding.list.run {
            setAdapter(mAdapter)
            layoutManager = LinearLayoutManager(this@RecommendMainActivity)
            setLoadMoreEnabled(false)
            setRefreshHeaderView(ByRecycleViewRefreshHeader(this@RecommendMainActivity))
            setOnRefreshListener { emptyLayoutClick() }
            // The position is passed straight to getItemData, and that item and this activity go
            // to VideoUtils.openDetail.
            setOnItemClickListener { view, position -> VideoUtils.openDetail(mAdapter.getItemData(position), this@RecommendMainActivity) }
            setStateView(R.layout.news_layout_recycler_loading_newstab)
            stateInject(this)
        }
        // The first load starts only after the list is fully configured, so results from collet
        // find the adapter attached.
        emptyLayoutClick()
    }

    override fun createViewModel(): ChannelItemModel {
        return ChannelItemModel()
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater?): DajianghaoRecommendMainLayoutBinding {
        return DajianghaoRecommendMainLayoutBinding.inflate(layoutInflater!!)
    }
}
