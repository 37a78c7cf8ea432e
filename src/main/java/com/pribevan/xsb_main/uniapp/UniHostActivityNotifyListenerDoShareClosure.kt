/*
 * Turns share outcomes into a JsResponse sent through the NotifyListener under
 * event_openAppShareMenu. Success sends status 1 with a shareTo value that the listener derives
 * from the platform. Cancel and error both send status 0. The start and result callbacks send
 * nothing.
 */
package com.pribevan.xsb_main.uniapp

import com.pribevan.umeng_tools.common.PlatformType
import com.pribevan.utils.ShareUtils
import com.pribevan.web.bean.JsResponse

class UniHostActivityNotifyListenerDoShareClosure(private val notifyListener: UniHostActivity.NotifyListener) : ShareUtils.OnShareListener() {
    override fun onStart(platformType: PlatformType?) {
        if (platformType != PlatformType.WEIXIN && platformType != PlatformType.WEIXIN_CIRCLE) {
        }
    }

    override fun onResult(platformType: PlatformType?) {
    }

    override fun onCancel(platformType: PlatformType?) {
        val response = JsResponse(0)
        notifyListener.handleResult("event_openAppShareMenu", response.toJsonString())
    }

    override fun onSuccess(platformType: PlatformType?, position: Int) {
        val response = JsResponse(1)
                .put("shareTo", notifyListener.getShareTo(platformType))

        notifyListener.handleResult("event_openAppShareMenu", response.toJsonString())
    }

    /**
     * The error message is not put into the response, so the caller sees an error exactly as it
     * sees a cancel.
     */
    override fun onError(platformType: PlatformType?, errorMsg: String?) {
        val response = JsResponse(0)

        notifyListener.handleResult("event_openAppShareMenu", response.toJsonString())
    }

}
