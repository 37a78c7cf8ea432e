/*
 * Collects the state of a paged video list load and drives the fragment's view from it. A success
 * appends its videos to localAdapter and updates the list's load-more status, while Empty, Loading
 * and any other state switch the fragment's status display.
 */
package com.melnefen.torvitix.djh.activity.sendvideo.fragment

import androidx.core.view.isVisible
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.djh.bean.send.VideoBeen
import kotlinx.coroutines.flow.FlowCollector

internal class VideoThumbFragmentInitObserveClosure3x1(private val fragment: VideoThumbFragment) : FlowCollector<BaseViewModel.StateController<out List<VideoBeen>>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: BaseViewModel.StateController<out List<VideoBeen>>) {
        when (value) {
            is BaseViewModel.StateController.Success -> {
                // The out-projected element type is erased at runtime, so this cast of stateData
                // is unchecked.
                val data = value.stateData as List<VideoBeen>
                fragment._binding.videoList.loadMoreComplete()
                fragment.loadData = true
                if (data.isNotEmpty()) {
                    fragment._binding.videoList.isVisible = true
                    fragment.stateContent()
                    fragment.localAdapter.addData(data)
                } else {
                    if (fragment.localAdapter.itemCount == 0) {
                        fragment.stateEmpty()
                    }
                    fragment._binding.videoList.loadMoreEnd()
                }
            }
            is BaseViewModel.StateController.Empty -> fragment.stateEmpty()
            is BaseViewModel.StateController.Loading -> fragment.stateLoading()
            else -> fragment.stateRetry()
        }
    }
}
