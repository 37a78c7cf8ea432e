/*
 * Runs as the coroutine body that collects the user-info flow while the lifecycle owner is at
 * least STARTED. repeatOnLifecycle starts the block each time that state is reached and cancels it
 * when the state drops below. Each Success holding an OAUserInfo fills the header's avatar, name
 * and department and sets isFaceUpload, which the rules collector reads before showing history. A
 * throw during collection is counted against retryTimes and rethrown; -1 disables the limit.
 */
package com.melnefen.torvitix.attendance.ui

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.bean.OAUserInfo
import com.melnefen.torvitix.attendance.utils.AppUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.selrovel.passport.util.SharedPreferencesUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class AppClockSignMainActivityColletInlinedLaunchWhenStartDefaultClosure2(
        private val lifecycleOwner: LifecycleOwner,
        private val retryTimes: Int,
        private val activity: AppClockSignMainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A one-element array so the collecting lambda can increment the failure count.
        val count = intArrayOf(0)
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            try {
                activity.viewModel.oauserInfo.collect { value ->
                    if (value is BaseViewModel.StateController.Success) {
                        val stateData = value.stateData
                        if (stateData is OAUserInfo) {
                            activity.apply {
                                val oAUserInfo: OAUserInfo = stateData
                                oAUserInfo.department
                                val point = XSBCoreApplication.getInstance().account

                                // The account's image_url is used when it is non-empty; otherwise
                                // a value read through SharedPreferencesUtil is used.
                                val avatarUrl = if (!TextUtils.isEmpty(point?.image_url)) XSBCoreApplication.getInstance().account.image_url else SharedPreferencesUtil.b().f()
                                // The chosen value passes through AppUtils.toAbsoluteUrl before
                                // Glide loads it into the face view.
                                Glide.with(mHeadView.face).load(AppUtils.toAbsoluteUrl(avatarUrl)).into(mHeadView.face)
                                mHeadView.name.text = oAUserInfo.name
                                mHeadView.nick.text = oAUserInfo.department.name
                                // A null or empty face field means no face is registered; this
                                // flag picks the button text below and gates the history section
                                // in the rules collector.
                                isFaceUpload = !oAUserInfo.face.isNullOrEmpty()
                                if (!isFaceUpload) {
                                    mHeadView.dkbt.text = "登记人脸"
                                } else {
                                    mHeadView.dkbt.text = "去打卡"
                                }
                            }
                        }
                    }
                }
            } catch (throwable: Throwable) {
                // Give up on the launching scope once the retry limit is reached
                if (retryTimes != -1) {
                    // Example: with retryTimes 3, the third caught failure cancels scope.
                    count[0] += 1
                    if (count[0] >= retryTimes)
                        scope.cancel()
                }
                // Rethrown after counting, so the failure still propagates even when scope is not
                // cancelled.
                throw throwable
            }
        }
    }
}
