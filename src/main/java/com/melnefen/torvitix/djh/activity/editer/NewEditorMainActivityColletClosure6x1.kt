/*
 * Watches an upload's state and keeps only the path of a successful result as videoConverPath;
 * every non-Success state is ignored.
 */
package com.melnefen.torvitix.djh.activity.editer

import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.maning.mndialoglibrary.MProgressDialog
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集上传状态,成功时记录视频封面路径。
 */
internal class NewEditorMainActivityColletClosure6x1(
    private val activity: NewEditorMainActivity
) : FlowCollector<BaseViewModel.StateController<out Any>> {

    override suspend fun emit(controller: BaseViewModel.StateController<out Any>) {
        when (controller) {
            is BaseViewModel.StateController.Success<*> -> {
                // Runs on every Success, before the payload is checked.
                MProgressDialog.e()
                val data = controller.stateData as? UploadData
                if (data != null) {
                    // A null path, or a payload that is not UploadData, leaves the previous
                    // videoConverPath in place.
                    data.path?.let { activity.videoConverPath = it }
                }
            }
            else -> {}
        }
    }
}
