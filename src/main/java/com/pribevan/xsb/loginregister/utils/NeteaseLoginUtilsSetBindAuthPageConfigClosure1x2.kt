/*
 * Intercepts the one-click login button while privacy terms are not yet accepted on the carrier
 * auth page. If the app's own agree checkbox is ticked, it marks privacy as accepted on QuickLogin
 * and clicks the login button again. Otherwise it shows an AgreementDialog whose confirm does the
 * same and also ticks the checkbox.
 */
package com.pribevan.xsb.loginregister.utils

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.LoginListener
import com.pribevan.xsb.loginregister.R
import com.pribevan.xsb.loginregister.databinding.LoginregisterAgreeProtocolLayoutBinding
import com.pribevan.xsb.loginregister.dialog.AgreementDialog

/**
 * 一键登录按钮点击监听
 */
class NeteaseLoginUtilsSetBindAuthPageConfigClosure1x2 internal constructor(private val userProtocolView: LoginregisterAgreeProtocolLayoutBinding,private var quickLogin: QuickLogin,private val netType: Int):LoginListener() {

    override fun onDisagreePrivacy(privacyTv: TextView?, btnLogin: Button?): Boolean {
        if (userProtocolView.cbAgree.isChecked) {
            quickLogin.setPrivacyState(true)
            btnLogin?.performClick()
        } else {
            // The dialog is built on the login button's context.
            val ct: Context = btnLogin!!.context
            val clickListener:View.OnClickListener = object : View.OnClickListener{
                override fun onClick(v: View?) {
                    quickLogin.setPrivacyState(true)
                    userProtocolView.cbAgree.isChecked = true
                    btnLogin.performClick()

                }
            }
            val dialog = AgreementDialog(ct, clickListener)
            dialog.setNetType(netType)
            // The dialog text joins a consent prefix, the carrier protocol name chosen by netType,
            // and the app name from resources.
            val allText = "登录即同意"+getOneLoginPrivacyProtocolText(netType)+"并授权"+userProtocolView.tvUserProtocol1.resources.getString(R.string.app_name)+"客户端获得本机号码"
            dialog.setAllText(allText)
            dialog.show()
        }
        return true
    }


}
