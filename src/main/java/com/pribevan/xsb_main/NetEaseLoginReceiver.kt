/*
 * Handles "login" broadcasts by passing the account id to NetEaseUtil on login, or logging it out
 * otherwise.
 */
package com.pribevan.xsb_main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.pribevan.xsb_core_net.application.XSBCoreApplication

class NetEaseLoginReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action?.equals("login") == true) {
            val bundle = intent.extras
            // Without the extra, the app's own login state decides. Any value other than "1", such
            // as "true", leads to logOut.
            val isLogin = bundle?.getString("isLogin")
                ?: if (XSBCoreApplication.getInstance().isLogin()) "1" else "0"
            if (isLogin == "1") {
                val account = XSBCoreApplication.getInstance().getAccount()
                if (account != null) {
                    NetEaseUtil.setRoleId(account.id)
                }
            } else {
                NetEaseUtil.logOut()
            }
        }
    }
}
