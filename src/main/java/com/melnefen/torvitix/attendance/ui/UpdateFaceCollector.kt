/*
 * Handles each face-submission state and calls MProgressDialog.e() before looking at it. On
 * success it shows a toast, posts Success(1) to verifyFacesCall and closes the activity. On error
 * it shows a toast and resets the camera. Any other state does nothing more.
 */
package com.melnefen.torvitix.attendance.ui

import android.widget.Toast
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.maning.mndialoglibrary.MProgressDialog
import kotlinx.coroutines.flow.FlowCollector

/**
 * 人脸提交结果收集器
 */
internal class UpdateFaceCollector(private val activity: AppClockFaceMainActivity) : FlowCollector<BaseViewModel.StateController<*>> {


    override suspend fun emit(value: BaseViewModel.StateController<*>) {
        MProgressDialog.e()
        if (value is BaseViewModel.StateController.Success<*>) {
            //结果成功
            Toast.makeText(activity, "人脸提交成功了", Toast.LENGTH_SHORT).show()
            activity.viewModel.verifyFacesCall.postValue(BaseViewModel.StateController.Success(1))
            activity.finish()

        } else if (value is BaseViewModel.StateController.Error) {
            //结果失败
            Toast.makeText(activity, "人脸提交失败，重新提交吧！", Toast.LENGTH_SHORT).show()
            // The activity stays open on error so the user can submit the face again.
            activity.resetCamera()

        }
    }
}
