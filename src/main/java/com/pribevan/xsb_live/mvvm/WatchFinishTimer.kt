/*
 * Counts down a watch period on a banner page, showing the time left in textView19 each second.
 * When it finishes, it hides that view and reports the completed watch for one Right with the live
 * id, seat id and account id. A successful reply tags the view with the seat id and posts the
 * response on the watchFinish channel.
 */
package com.pribevan.xsb_live.mvvm

import android.os.CountDownTimer
import android.view.View
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.Account
import com.pribevan.xsb_live.databinding.ViewLiveBannerPageBinding
import com.pribevan.xsb_live.mvvm.model.bean.Right
import com.pribevan.xsb_live.mvvm.model.net.ApiService
import com.pribevan.xsb_live.mvvm.model.net.Network
import com.pribevan.xsb_live.mvvm.vm.PortViewModel

class WatchFinishTimer(
    private val binding: ViewLiveBannerPageBinding,
    private val data: Right,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Example: 125000 ms left gives 125 seconds, so minute 2 and second 5, shown as 02:05.
        val seconds = millisUntilFinished / 1000
        val minute = seconds / 60
        val second = seconds % 60
        binding.textView19.text = String.format("%02d:%02d", minute, second)
    }

    override fun onFinish() {
        binding.textView19.visibility = View.GONE
        // The tag is set only after a successful report, so a view already tagged with this seat's
        // id skips the report.
        if (binding.textView19.tag == data.id) {
            return
        }
        val param = mutableMapOf(
            "liveId" to PortViewModel.liveInfo?.id,
            "recommendSeatId" to data.id,
            // a viewer who is not signed in has no account (the cast to Account threw): the report
            // goes without one and the backend refuses it
            "accountId" to (XSBCoreApplication.getInstance().getAccount() as Account?)?.id
        )
        // The flag is set before the request is sent, so each Right sends at most one report,
        // whatever the request's outcome.
        if (!data.taskUploaded) {
            data.taskUploaded = true
            Network().go(ApiService.api.watchFinish(param),
                {
                    binding.textView19.tag = data.id
                    LiveDataBus.with<Any?>("watchFinish").postData(it)
                })
        }

    }

}
