/*
 * Turns each face-verification state into a result for verifyFacesCall and usually closes the
 * activity. The exception is an HTTP 400 carrying one of three known error codes: then it shows
 * the message and resumes the preview instead.
 */
package com.melnefen.torvitix.attendance.ui

import com.drake.net.exception.RequestParamsException
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.bean.ErrorBean
import com.melnefen.torvitix.attendance.bean.verifyFacesSuccess
import com.melnefen.torvitix.attendance.utils.Convert
import com.melnefen.torvitix.attendance.utils.ToastUtils
import com.maning.mndialoglibrary.MProgressDialog
import kotlinx.coroutines.flow.FlowCollector

/**
 * 人脸核验结果收集器
 */
internal class VerifyFacesCollector(private val activity: AppClockFaceMainActivity) : FlowCollector<BaseViewModel.StateController<*>> {


    override suspend fun emit(value: BaseViewModel.StateController<*>) {
        if (value is BaseViewModel.StateController.Success<*>) {
            //结果成功
            MProgressDialog.e()
            // If the success data is not a verifyFacesSuccess, nothing is posted and the activity
            // stays open.
            val verifyFacesSuccess = value.stateData as? verifyFacesSuccess
            verifyFacesSuccess?.let {
                activity.viewModel.verifyFacesCall.postValue(BaseViewModel.StateController.Success(it))
                activity.finish()
            }

        } else if (value is BaseViewModel.StateController.Error) {
            //结果失败
            MProgressDialog.e()
            val data = value.message
            if (data is RequestParamsException) {
                val response = data.response
                // The body is read once here. A missing body passes null to Convert.fromJson.
                val string = response.body?.string()
                val code = response.code
                val bean: ErrorBean? = Convert.fromJson(string, ErrorBean::class.java)
                if (code == 400) {
                    // For example, HTTP 400 with code 400001 shows a toast and resumes the
                    // preview. HTTP 400 with code 500000 falls through to finish.
                    if (bean != null && (bean.code == 400000 || bean.code == 400001 || bean.code == 400002)) {
                        ToastUtils.b().d(bean.message)
                        activity.setResumePreview()
                        return
                    }
                }
                // The failure is still posted as a Success, carrying the parsed ErrorBean, or
                // false when none was parsed.
                activity.viewModel.verifyFacesCall.postValue(BaseViewModel.StateController.Success(bean ?: false))
                activity.finish()
            } else {
                // Errors without a RequestParamsException carry no response to inspect, so they
                // post false.
                activity.viewModel.verifyFacesCall.postValue(BaseViewModel.StateController.Success(false))
                activity.finish()
            }

        }
    }
}
