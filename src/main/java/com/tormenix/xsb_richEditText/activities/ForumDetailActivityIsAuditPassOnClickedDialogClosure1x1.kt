/*
 * Confirm handler for the audit dialog. It stamps the activity's forumId onto the request, chooses
 * the API call that matches the selected action, and passes the call and the dialog to
 * doAuditWork.
 */
package com.tormenix.xsb_richEditText.activities

import com.tormenix.xsb_richEditText.api.NetApiInstance
import com.tormenix.xsb_richEditText.dialog.ForumAuditDialog
import com.tormenix.xsb_richEditText.dialog.ForumAuditDialogCallback
import com.tormenix.xsb_richEditText.request.ForumAuditRequest

class ForumDetailActivityIsAuditPassOnClickedDialogClosure1x1(private val activity: ForumDetailActivity) : ForumAuditDialogCallback {
    override fun onConfirm(resultData: ForumAuditRequest, currentType: String, dialog: ForumAuditDialog) {
        // This is set before branching, so every request carries the current forum id whichever
        // action was chosen.
        resultData.id = activity.forumId

        // Pass and fail both use auditForum. Any other type string matches no branch, so nothing
        // is sent and the dialog is not dismissed here.
        when (currentType) {
            "forum_audit_type_pass", "forum_audit_type_fail" -> {
                val call = NetApiInstance.netApi.auditForum(resultData)
                activity.doAuditWork(dialog, call)
            }
            "forum_audit_type_delete" -> {
                val call = NetApiInstance.netApi.deleteForum(resultData)
                activity.doAuditWork(dialog, call)
            }
            "forum_audit_type_recommend" -> {
                val call = NetApiInstance.netApi.recommendForum(resultData)
                activity.doAuditWork(dialog, call)
            }
        }
    }
}
