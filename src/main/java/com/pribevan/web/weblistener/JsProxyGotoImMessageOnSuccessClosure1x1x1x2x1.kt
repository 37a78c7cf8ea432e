/*
 * Acts on the IM login outcome for the page's chatList request: failure reports status 0 with the
 * error, and success opens the message screen with option 1 and then reports 1.
 */
package com.pribevan.web.weblistener

import android.os.Bundle
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.mvp.view.IBaseView
import com.pribevan.web.bean.JsResponse
import com.pribevan.xsb_im.callback.ImLoginCallback
import com.pribevan.xsb_news.R

internal class JsProxyGotoImMessageOnSuccessClosure1x1x1x2x1(private val proxy: JsProxy<*>) : ImLoginCallback {
    override fun onLoginFailed(code: Int, error: String?) {
        val s = JsResponse(0, error).toJsonString()
        proxy.onResult("chatList",s)
    }

    override fun onLoginSuccess() {
        //登录成功就进入聊天列表页面
        val b = Bundle()
        b.putInt("option",1)
        // The context comes from the view held in proxy.wrf, read twice; once that referent is
        // gone, both arguments are null.
        JumpUtils.activityJump((proxy.wrf.get() as IBaseView?)?.myContext, (proxy.wrf.get() as IBaseView?)?.myContext?.getString(R.string.xsb_mine_activity_MineMessageActivity), b)
        proxy.onResult("chatList",JsResponse(1).toJsonString())
    }

}
