/*
 * Reacts to the image load state. Loading calls MProgressDialog.i with the activity, Success and
 * Error both call MProgressDialog.e first, then a String payload goes to editCrop or an error
 * toast is shown.
 */
package com.melnefen.torvitix.djh.activity.editer

import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.utils.ToastUtils
import com.maning.mndialoglibrary.MProgressDialog
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集封面图片加载状态,成功后进入裁剪。
 */
internal class NewEditorMainActivityColletClosure5x1(
    private val activity: NewEditorMainActivity
) : FlowCollector<BaseViewModel.StateController<out Any>> {

    override suspend fun emit(controller: BaseViewModel.StateController<out Any>) {
        when (controller) {
            is BaseViewModel.StateController.Success<*> -> {
                MProgressDialog.e()
                // A payload that is not a String never reaches editCrop.
                val path = controller.stateData as? String
                if (path != null) {
                    activity.editCrop(path)
                }
            }
            is BaseViewModel.StateController.Error -> {
                MProgressDialog.e()
                ToastUtils.b().d("加载图片失败")
            }
            is BaseViewModel.StateController.Loading -> {
                MProgressDialog.i(activity)
            }
            else -> {}
        }
    }
}
