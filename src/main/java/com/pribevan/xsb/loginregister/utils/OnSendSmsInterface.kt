/*
 * View contract for SMS code sending: success reports the phone and login flag, and
 * clearPhoneNumber does nothing by default.
 */
package com.pribevan.xsb.loginregister.utils

import com.pribevan.mvp.view.IBaseView

interface OnSendSmsInterface:IBaseView {

    fun onSendSmsSuccess(phoneNumber:String,isLogin:Boolean)

    fun generalNetError(errCode: Int, msg: String?, page: Boolean, passport: Boolean, handleAllError: Boolean)

    fun clearPhoneNumber(){

    }

}
