/*
 * Applies a successful like to the popup's comment list. On a Success state, every adapter comment
 * whose id equals the emitted string has like_count raised by one and liked set to true.
 */
package com.melnefen.torvitix.djh.activity.video.comment

import com.melnefen.torvitix.attendance.base.BaseViewModel

import kotlinx.coroutines.flow.FlowCollector

internal class LiteVideoButtomPopuInitObserveClosure1x1(val popu: LiteVideoButtomPopu) : FlowCollector<BaseViewModel.StateController<String>> {
    override suspend fun emit(value: BaseViewModel.StateController<String>) {
        // Any other state is ignored, so a failed like leaves the counts unchanged; a null data
        // list also updates nothing.
        if (value is BaseViewModel.StateController.Success) {
            popu.mLiteVideoCommentAdapter.data?.forEach {
                if (it.id == value.stateData) {
                    it.like_count++
                    it.liked = true
                }
            }
        }
    }
}
