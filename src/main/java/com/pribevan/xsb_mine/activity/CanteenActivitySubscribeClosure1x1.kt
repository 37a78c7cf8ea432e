/*
 * Handles user-info states for CanteenActivity. A success shows the balance, passes uniqueIdKey
 * and uniqueId to SharedPreferencesUtil, then requests the QR code from the view model. Every
 * other state only shows a network toast.
 */
package com.pribevan.xsb_mine.activity

import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.utils.ToastUtils
import com.pribevan.xsb_mine.bean.CanteenBeans
import com.selrovel.passport.util.SharedPreferencesUtil

import kotlinx.coroutines.flow.FlowCollector

internal class CanteenActivitySubscribeClosure1x1(private val activity: CanteenActivity) : FlowCollector<BaseViewModel.StateController<CanteenBeans.UserInfoResponse>> {
    override suspend fun emit(value: BaseViewModel.StateController<CanteenBeans.UserInfoResponse>) {
        when (value) {
            is BaseViewModel.StateController.Success -> {
                activity.mViewBinding.aclBalanceTv.text = "余额： ${value.stateData.data.balance} 元"
                activity.mViewBinding.root.requestLayout()
                SharedPreferencesUtil.b().l(activity.uniqueIdKey, activity.uniqueId)
                // The QR code is requested only after a success, so it always follows a loaded
                // user.
                activity.mViewModel.getQRCode()
            }
            else -> ToastUtils.b().d("网络不稳定，请稍后重试")
        }
    }

}
