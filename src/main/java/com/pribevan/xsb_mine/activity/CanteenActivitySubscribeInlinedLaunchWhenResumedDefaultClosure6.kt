/*
 * Collects the refresh-code events for CanteenActivity each time the owner reaches RESUMED, and
 * stops collecting when it drops below that state. A success makes the user button clickable
 * again, copies a non-empty value for uniqueIdKey into uniqueId, and calls getQrCode. Any other
 * state shows a toast. Each failure is counted and then rethrown.
 */
package com.pribevan.xsb_mine.activity

import android.graphics.Color

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.utils.ToastUtils
import com.selrovel.passport.util.SharedPreferencesUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CanteenActivitySubscribeInlinedLaunchWhenResumedDefaultClosure6(
    private val owner: LifecycleOwner,
    private val retryTime: Int,
    private val activity: CanteenActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Declared outside the lifecycle block so that the count survives each RESUMED restart.
        var retryCount = 0
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            try {
                activity.mViewModel.eventsRefreshCode.collect { value ->
                    if (value is BaseViewModel.StateController.Success) {
                        activity.mViewBinding?.aclUserBtn?.isClickable = true
                        activity.mViewBinding?.aclUserBtn?.setTextColor(Color.parseColor("#000000"))
                        if (!SharedPreferencesUtil.b().d(activity.uniqueIdKey).isNullOrEmpty()) {
                            activity.uniqueId = SharedPreferencesUtil.b().d(activity.uniqueIdKey)
                        }
                        activity.getQrCode()
                    } else {
                        ToastUtils.b().d("网络异常，请退出重试")
                    }
                }
            } catch (e: Throwable) {
                // Cancel the outer launch once the retry budget is used up
                if (retryTime != -1 && ++retryCount >= retryTime) {
                    // A retryTime of -1 means there is no limit. For example, with retryTime 3 the
                    // third failure cancels the scope before the exception is rethrown.
                    scope.cancel()
                }
                throw e
            }
        }
    }
}
