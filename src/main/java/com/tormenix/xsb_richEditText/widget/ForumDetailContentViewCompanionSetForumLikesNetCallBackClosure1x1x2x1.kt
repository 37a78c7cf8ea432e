/*
 * Callback bound to request code 0 whose failure and success handlers are empty, so neither
 * outcome changes anything on screen.
 */
package com.tormenix.xsb_richEditText.widget

import com.pribevan.mvp.netcallback.NetCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.basebean.BaseResponse

class ForumDetailContentViewCompanionSetForumLikesNetCallBackClosure1x1x2x1 internal constructor() : NetCallBack() {
    @MvpNetResult(isSuccess = false, netRequestCode = 0)
    fun fail(errorMsg: String, errorCode: Int) {
    }

    @MvpNetResult(isSuccess = true, netRequestCode = 0)
    fun success(baseResponse: BaseResponse?) {
    }
}
