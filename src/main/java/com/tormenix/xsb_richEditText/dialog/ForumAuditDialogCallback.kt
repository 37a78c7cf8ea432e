/*
 * Passes the dialog along with the request, so the receiver can act on it, such as closing it,
 * once it has handled the request.
 */
package com.tormenix.xsb_richEditText.dialog

import com.tormenix.xsb_richEditText.request.ForumAuditRequest

/**
 * 审核弹窗确认回调：填好的请求、当前审核类型（forum_audit_type_*）和弹窗本身
 */
interface ForumAuditDialogCallback {
    fun onConfirm(resultData: ForumAuditRequest, currentType: String, dialog: ForumAuditDialog)
}
