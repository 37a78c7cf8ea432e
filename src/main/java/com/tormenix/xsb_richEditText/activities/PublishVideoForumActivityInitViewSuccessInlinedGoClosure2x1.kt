/*
 * Receives a network result through annotated callbacks: failures are ignored, while success sets
 * the debug flag from the current environment and passes the response string and the post's
 * component data to the view model. The callback stores the returned vote on the activity, fills
 * in its id, items and request data, and shows it in the middle panel.
 */
package com.tormenix.xsb_richEditText.activities

import androidx.core.view.isVisible
import com.tormenix.forum_activity_component.Constant
import com.tormenix.forum_activity_component.data.ForumVoteDetailResponse
import com.tormenix.xsb_richEditTex.databinding.ActivityPublishVideoBinding
import com.tormenix.xsb_richEditText.models.ForumDetailData
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.application.XSBCoreApplication

class PublishVideoForumActivityInitViewSuccessInlinedGoClosure2x1(
    private val activity: PublishVideoForumActivity,
    private val data: ForumDetailData,
    private val binding: ActivityPublishVideoBinding?
) : NetGoCallBack() {
    @MvpNetResult(isSuccess = false)
    fun onFail(msg: String?, code: Int) {

    }

    @MvpNetResult
    fun onNetSuccess(response: Any?) {
        Constant.isDebug =
            XSBCoreApplication.getInstance().currentEnvironment != 10

        activity.forumActivityComponentViewModel.getActivityComponentDetail(
            response as String,
            data.componentDataBO
        ) { forumVoteDetailResponse: ForumVoteDetailResponse, msg: String? ->
            if (msg.isNullOrEmpty().not()) {
                activity.reEditActivityDetailError = msg as String
            }
            activity.forumActivityComponentDetailData = forumVoteDetailResponse.vote
            activity.forumActivityComponentDetailData!!.apply {
                // Throws if the post has no component data.
                id = data.componentDataBO!!.activityId
                items = forumVoteDetailResponse.items
                requestActivityComponent = data.componentDataBO
                binding?.publishMiddle?.mBinding?.clShowVote?.isVisible =
                    true
                binding?.publishMiddle?.setActivityComponentTitle(this)
            }
        }
    }
}
