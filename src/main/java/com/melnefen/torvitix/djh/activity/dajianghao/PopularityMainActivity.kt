/*
 * Shows a refreshable list fed by the view model's winnerEvents flow. main sets up the list and
 * calls onRefresh, which requests data through getWinner. collet's coroutine then applies each
 * emitted result to the adapter and switches between the content, empty and retry states.
 */
package com.melnefen.torvitix.djh.activity.dajianghao

import android.view.LayoutInflater

import androidx.lifecycle.lifecycleScope

import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.djh.databinding.DajianghaoPopularityMainLayoutBinding

import kotlinx.coroutines.launch

class PopularityMainActivity : DajianghaoUserBaseActivity<DajianghaoPopularityMainLayoutBinding>() {

    override fun collet() {
        lifecycleScope.launch {
            // Each emission ends any running refresh and turns off the state view if it is on,
            // whether the result succeeded or failed.
            viewModel.winnerEvents.collect { controller ->
                if (binding.list.isStateViewEnabled) {
                    binding.list.setStateViewEnabled(false, true)
                }
                binding.list.isRefreshing = false
                if (controller is BaseViewModel.StateController.Success) {
                    mAdapter.setNewData(controller.stateData)
                    // The count is read after setNewData, so a successful but empty result shows
                    // the empty state, not content.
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

    override fun main() {
        super.main()
        binding.list.run {
            initView(this, false)
        }
        onRefresh()
    }

    override fun onRefresh() {
        viewModel.getWinner()
        // The loading state is shown only while the state view is off.
        if (!binding.list.isStateViewEnabled) {
            stateLoading()
        }
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater?): DajianghaoPopularityMainLayoutBinding {
        return DajianghaoPopularityMainLayoutBinding.inflate(layoutInflater!!)
    }

}
