/*
 * Stores the login result on the activity and allows comments only when the bean is non-null and
 * its banStatus is 0.
 */
package com.pribevan.xsb_live.mvvm.view

import com.pribevan.xsb_live.mvvm.model.bean.LoginByClientBean

class LiveRoomActivityReceiverOnReceiveClosure2x1x1(
    private val activity: LiveRoomActivity,
) : (LoginByClientBean?) -> Unit {

    override fun invoke(bean: LoginByClientBean?) {
        activity.loginByClientBean = bean
        // A null bean, a null banStatus or a value such as 1 sets canComment to false.
        activity.canComment = bean != null && bean.banStatus != null && bean.banStatus == 0
    }
}
