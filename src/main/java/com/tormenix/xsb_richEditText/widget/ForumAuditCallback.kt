package com.tormenix.xsb_richEditText.widget

/**
 * 审核底栏按钮点击回调，type 为 forum_audit_type_* 之一
 */
interface ForumAuditCallback {
    fun onClicked(type: String)
}
