/*
 * Turns a binding result into the page's bindWx reply by its status: 1 and 2 report success, 3
 * shows a dialog and reports 0, 4 opens another screen with the candidate accounts, and any other
 * status reports 0 with the status in the message.
 */
package com.pribevan.web.weblistener

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.view.dialog.XSBDialog
import com.pribevan.web.bean.BindWechatResponse
import com.pribevan.web.bean.JsResponse
import com.pribevan.xsb_news.R

internal class JsProxyDoBindWechatOnCompleteClosure1x1x1x1(val proxy:JsProxy<*>, val context:Context) : Function1<BindWechatResponse?, Unit> {
    override fun invoke(it: BindWechatResponse?) {
        // A null response sends nothing back to the page.
        it?.let {
            when(it.status){
                1,2 -> {
                    proxy.onResult("bindWx",JsResponse(1).toJsonString())
                }
                3 -> {
                    //已经绑定了微信
                    XSBDialog.showDialog(context, "已有其他手机号绑定该账号\n请解绑后再进行绑定", null, "好的")
                        .setOnDialogClickListener { dialog, _ ->
                            dialog.dismiss()
                        }
                    proxy.onResult("bindWx",JsResponse(0).toJsonString())
                }
                4 -> {
                    // Status 4 reports nothing itself; the candidate accounts travel as a JSON
                    // string under intent_unmerge_account with request code 110023, and the cast
                    // means context must be an Activity.
                    val b = Bundle()
                    b.putString("intent_unmerge_account", JSON.toJSONString(it.candidateAccounts))
                    JumpUtils.activityObjectJump(context,   (context as Activity).resources.getString(R.string.bind_third_path), b,110023)
                }
                else -> {
                    proxy.onResult("bindWx",JsResponse(0,"unExpected status: ${it.status}").toJsonString())
                }
            }
        }

    }
}
