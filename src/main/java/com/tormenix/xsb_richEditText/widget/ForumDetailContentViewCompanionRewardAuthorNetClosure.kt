/*
 * Handles the reply to a reward-settings request for an author. When giving is open (isOpenGive ==
 * 1) it opens a cancelable RewardAuthorDialog filled with the rule, the point limits and the
 * author. A closed channel or an empty response goes through fail with a fixed message, which
 * toasts it.
 */
package com.tormenix.xsb_richEditText.widget

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.tormenix.xsb_richEditText.dialog.RewardAuthorDialog
import com.tormenix.xsb_richEditText.models.SimpleUserData
import com.tormenix.xsb_richEditText.response.RewardAuthorMessageResponse
import com.pribevan.mvp.netcallback.NetCallBack
import com.pribevan.utils.toast
import com.pribevan.xsb_core_net.annotation.MvpNetResult

class ForumDetailContentViewCompanionRewardAuthorNetClosure internal constructor(private val simpleUserData: SimpleUserData, private val imgReward: ImageView?) : NetCallBack() {
    @MvpNetResult(isSuccess = false)
    fun fail(errorMsg: String?, errorCode: Int?) {
        // A null message shows nothing.
        errorMsg?.toast()
    }

    @MvpNetResult
    fun success(response: RewardAuthorMessageResponse?) {
        if (response != null) {
            if (response.isOpenGive == 1) {
                val dialog = RewardAuthorDialog().apply {
                    isCancelable = true
                    this.rule = response.rule
                    this.oneMinLimitPoints = response.oneMinLimitPoints
                    this.oneMaxLimitPoints = response.oneMaxLimitPoints
                    this.simpleUserData = this@ForumDetailContentViewCompanionRewardAuthorNetClosure.simpleUserData
                }
                // The reward icon's context must be a FragmentActivity; showNow attaches the
                // dialog right away, with an empty tag.
                dialog.showNow((imgReward?.context as FragmentActivity).supportFragmentManager, "")
            }
            else {
                fail("赠送积分通道已关闭", 0)
            }
        }
        else {
            fail("获取数据失败，请重试", 0)
        }
    }
}
