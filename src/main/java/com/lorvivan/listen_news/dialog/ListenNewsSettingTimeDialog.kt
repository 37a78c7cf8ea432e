/*
 * Lets the user pick a custom stop time on two wheels and starts a timer of that length. The left
 * wheel holds 0 to 23 and the right holds 1 to 59 followed by 0. On confirm, the selection becomes
 * seconds, goes to ListenNewsServiceManager.startTiming with TINING_SETTING_SELF, and is saved
 * with type -2 in SharedPreferencesUtil.
 */
package com.lorvivan.listen_news.dialog

import com.lorvivan.base.BaseBottomDialogFragment
import com.lorvivan.listen_news.R
import com.lorvivan.listen_news.config.ListenNewsConfig
import com.lorvivan.listen_news.databinding.ListenNewsSettingTimeDialogBinding
import com.lorvivan.listen_news.fragment.helper.ListenNewsServiceManager
import com.lorvivan.listen_news.sharepreferences.SharedPreferencesUtil
import com.lorvivan.listen_news.utils.DebugUntil

class ListenNewsSettingTimeDialog :
    BaseBottomDialogFragment<ListenNewsSettingTimeDialogBinding>() {

    override fun layoutId(): Int = R.layout.listen_news_setting_time_dialog

    override fun bindViewModel() {

    }

    override fun initView() {
        addTime()

        mBinding?.apply {
            close.setOnClickListener {
                dismiss()
            }
            confirm.setOnClickListener {

                // The left value counts as hours and the right as minutes: left 1 and right 30
                // give 90 minutes, which becomes 5400 seconds below. Wheel entries must be numeric
                // strings, as addTime supplies, or toInt throws.
                var time =
                    (wheelleft.data[wheelleft.currentItemPosition].toString()
                        .toInt()) * 60 + wheelright.data[wheelright.currentItemPosition].toString()
                        .toInt()
                ListenNewsServiceManager.getInstance()?.startTiming(
                    time * 60,
                    ListenNewsConfig.TINING_SETTING_SELF
                )
                SharedPreferencesUtil.getInstance().setTimingTime(time * 60)
                // -2 is written literally and equals TINING_SETTING_SELF.
                SharedPreferencesUtil.getInstance().setTimingType(-2)
                DebugUntil.getInstance().showToast("\u5c06\u4e8e${time}\u5206\u949f\u540e\u81ea\u52a8\u5173\u95ed")
                dismiss()
            }
        }
    }

    private fun addTime() {
        var list = mutableListOf<Any>()
        val minuteList = mutableListOf<String>()
        var secondList = mutableListOf<String>()

        for (i in 0..23) {
            minuteList.add(i.toString())
        }
        // The right wheel runs 1 to 59 and then appends 0, so 0 is the last entry, not the first.
        // Picking 0 on both wheels gives time 0, which is passed on as is.
        for (i in 1..59) {
            secondList.add(i.toString())
        }
        secondList.add("0")
        list.add(minuteList)
        list.add(secondList)
        mBinding?.apply {
            wheelleft.setData(minuteList)
            wheelright.setData(secondList)
        }

    }
}
