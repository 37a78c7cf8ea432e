/*
 * Callback for a request from the detail screen. On success it clears the deleted flag on both the
 * activity's forumDetailData and the passed data, then refreshes the audit bottom view. Failure
 * only shows the error at the top.
 */
package com.tormenix.xsb_richEditText.activities

import com.tormenix.xsb_richEditTex.databinding.ActivityForumDetailBinding
import com.tormenix.xsb_richEditText.models.ForumDetailData
import com.tormenix.xsb_richEditText.widget.ForumAuditBottomView
import com.pribevan.mvp.netcallback.NetCallBack
import com.pribevan.utils.toastTop
import com.pribevan.xsb_core_net.annotation.MvpNetResult

class ForumDetailActivityIsAuditPassOnClickedClosure1x2(private val activity: ForumDetailActivity, private val data: ForumDetailData?) : NetCallBack() {

    @MvpNetResult(isSuccess = true)
    fun success(response: String?) {
        activity.forumDetailData?.deleted = 0
        data?.deleted = 0

        // Type is 4 when deleted is 1, otherwise auditStatus or 0. Deleted was just reset to 0, so
        // auditStatus 2 gives type 2, a null auditStatus gives 0, and null data also gives 0.
        activity.mBinding.auditBottom.setForumAuditType(data?.let {
            if (it.deleted == 1)    // 1删除 0未删除
                4 // 已删除
            else
                it.auditStatus ?: 0
        } ?: 0)
    }

    @MvpNetResult(isSuccess = false)
    fun fail(error: String?, code: Int) {
        error?.toastTop()
    }
}
