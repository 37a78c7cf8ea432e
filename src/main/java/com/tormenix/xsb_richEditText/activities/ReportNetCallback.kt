/*
 * Handles a report submission's result: success toasts a confirmation and closes the given
 * ForumCommentReportActivity, failure toasts the error message when there is one.
 */
package com.tormenix.xsb_richEditText.activities

import com.pribevan.mvp.netcallback.NetCallBack
import com.pribevan.utils.toast
import com.pribevan.xsb_core_net.annotation.MvpNetResult

/**
 * 举报页的提交结果: 成功提示后关闭举报页, 失败提示原因
 */
class ReportNetCallback(private val activity: ForumCommentReportActivity) : NetCallBack() {

    @MvpNetResult(isSuccess = true, netRequestCode = 0)
    fun success(result: Any?) {
        "举报成功".toast()
        activity.finish()
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 0)
    fun fail(errorMsg: String?, errorCode: Int) {
        errorMsg?.toast()
    }
}
