/*
 * Waits out a countdown whose ticks do nothing, then shows textView19 on the banner page and
 * starts the countdown timer held by the given Right.
 */
package com.pribevan.xsb_live.mvvm

import android.os.CountDownTimer
import androidx.core.view.isVisible
import com.pribevan.xsb_live.databinding.ViewLiveBannerPageBinding
import com.pribevan.xsb_live.mvvm.model.bean.Right

open class CountDownRestartTimer(
    millisInFuture: Long,
    private val binding: ViewLiveBannerPageBinding,
    private val data: Right,
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        binding.textView19.isVisible = true
        data.countDownTimer?.start()
    }
}
