/*
 * Turns a successful QR-code response into a bitmap through activity.generateQRCode and shows it
 * in aclQrcodeIv.
 */
package com.pribevan.xsb_mine.activity

import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.pribevan.xsb_mine.bean.CanteenBeans

import kotlinx.coroutines.flow.FlowCollector

internal class CanteenActivitySubscribeClosure2x1(private val activity: CanteenActivity) : FlowCollector<BaseViewModel.StateController<CanteenBeans.QrCodeResponse>> {
    override suspend fun emit(value: BaseViewModel.StateController<CanteenBeans.QrCodeResponse>) {
        // A success whose data or qrCode is null leaves the image unchanged, and so does any state
        // that is not a success.
        when (value) {
            is BaseViewModel.StateController.Success -> value.stateData.data?.qrCode?.let { activity.mViewBinding.aclQrcodeIv.setImageBitmap(activity.generateQRCode(it)) }
            else -> Unit
        }
    }

}
