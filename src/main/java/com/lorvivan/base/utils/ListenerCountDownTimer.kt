package com.lorvivan.base.utils

import android.os.CountDownTimer

/**
 * Ticks every 1000 ms for the given total time in milliseconds.
 */
internal class ListenerCountDownTimer(val onFinish: (() -> Unit)? = null, time: Long) :
    CountDownTimer(time, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        Logd(ListenerTaskHelper.TAG) { "onTick: lastTime $millisUntilFinished" }
        // Each tick first tries to flush pending reports, then records the remaining time.
        ListenerTaskHelper.checkReport()
        ListenerTaskHelper.mLeftTime = millisUntilFinished
    }

    override fun onFinish() {
        // Reset the remaining time before reporting, so onFinish sees zero. A report that fails is
        // added to the pending count, so a later tick sends it again.
        ListenerTaskHelper.mLeftTime = 0
        ListenerTaskHelper.doReport(onError = { ListenerTaskHelper.mShouldReportNum++ }, isTaskFinish = true)
        onFinish?.invoke()
    }
}
