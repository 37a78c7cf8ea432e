/*
 * Network callback for forum transfer requests. Success shows a fixed confirmation toast, and
 * failure shows the returned message at the top when there is one.
 */
package com.tormenix.xsb_richEditText.activities

import com.pribevan.utils.toast
import com.pribevan.utils.toastTop
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult

/**
 * Desc    : 帖子移动回调
 */
class ForumTransferCallBack : NetGoCallBack() {
    @MvpNetResult
    fun onNetSuccess(response: Any?) {
        "\u5e16\u5b50\u79fb\u52a8\u6210\u529f".toast()
    }

    @MvpNetResult(isSuccess = false)
    fun onFail(msg: String?, code: Int) {
        msg?.toastTop()
    }
}
