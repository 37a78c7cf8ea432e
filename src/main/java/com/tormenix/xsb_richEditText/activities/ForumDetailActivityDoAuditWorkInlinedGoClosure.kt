/*
 * Receives the outcome of an audit request: success toasts the response text, dismisses the audit
 * dialog and finishes the detail activity, and failure only shows the message at the top.
 */
package com.tormenix.xsb_richEditText.activities

import com.tormenix.xsb_richEditText.dialog.ForumAuditDialog
import com.pribevan.utils.toast
import com.pribevan.utils.toastTop
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult

class ForumDetailActivityDoAuditWorkInlinedGoClosure(private var dialog: ForumAuditDialog, private var activity: ForumDetailActivity) : NetGoCallBack() {

    @MvpNetResult
    fun onNetSuccess(response: Any?) {
        (response as String?)?.toast()

        // Allowing state loss keeps the dismiss from throwing if the activity state was already
        // saved.
        dialog.dismissAllowingStateLoss()
        activity.finish()
    }

    @MvpNetResult(isSuccess = false)
    fun onFail(msg: String?, code: Int) {
        msg?.toastTop()
    }
}
