/*
 * Applies the publish-type response to the screen: the title becomes "发" plus the type name,
 * new-topic creation is allowed only when userCreateTopic is 1, and the vote row shows only when
 * contentComponentSwitch is 1.
 */
package com.tormenix.xsb_richEditText.activities

import android.view.View

import com.tormenix.xsb_richEditTex.databinding.ActivityPublishNewImageTextBinding
import com.tormenix.xsb_richEditText.response.PublishNewImageTextTypeResponse
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult

class PublishForumNewImageTextActivityInitViewLambdaInlinedGetPublishTypeClosure6x1(
    private val binding: ActivityPublishNewImageTextBinding,
    private val mViewBinding: ActivityPublishNewImageTextBinding
) :
    NetGoCallBack() {
    @MvpNetResult
    fun onNetSuccess(o: Any?) {
        // A null result skips all updates, and a non-null result of another type fails the cast.
        val typeBean = o as PublishNewImageTextTypeResponse?
        if (null != typeBean) {
            binding.tvTitle.text = "发" + typeBean.name
            mViewBinding.topicEditor.isEnableCreateNewTopic = typeBean.userCreateTopic == 1
            mViewBinding.publishMiddle.mBinding.llSelectedVote.visibility =
                if (typeBean.contentComponentSwitch == 1) View.VISIBLE else View.GONE
        }
    }

    /**
     * Failures change nothing on screen.
     */
    @MvpNetResult(isSuccess = false)
    fun onFail(msg: String?, code: Int) {
    }
}
