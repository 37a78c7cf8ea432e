/*
 * Implements IntegralTaskCallback so that success, error and cancel each return Unit and do
 * nothing, dropping the task outcome.
 */
package com.pribevan.xsb_live.mvvm.view

import com.pribevan.community.response.CommunityVideoListResponse
import com.pribevan.utils.IntegralTaskHelper

class LiveRoomActivityLikeClickNetSubmitClosure2 :
    IntegralTaskHelper.IntegralTaskCallback {

    override fun onTaskSuccess(item: CommunityVideoListResponse) = Unit

    override fun onTaskError(errMsg: String, errCode: Int) = Unit

    override fun onTaskCancel() = Unit
}
