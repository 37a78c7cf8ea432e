/*
 * The success result arrives as a string and is sent with the form's componentDataBO to fetch the
 * activity component's detail through the activity's view model. The reply's vote becomes the
 * activity's component detail. Its id comes from componentDataBO, its items from the reply and its
 * request from componentDataBO. The vote panel is then shown and titled. Failures are ignored.
 */
package com.tormenix.xsb_richEditText.activities

import android.view.View

import com.tormenix.forum_activity_component.Constant
import com.tormenix.forum_activity_component.data.ForumVoteDetailResponse
import com.tormenix.xsb_richEditTex.databinding.ActivityPublishNewImageTextBinding
import com.tormenix.xsb_richEditText.models.ForumDetailData
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.application.XSBCoreApplication

class PublishForumNewImageTextActivityInitViewLambdaInlinedGoClosure11x1(
    private val activity: PublishForumNewImageTextActivity, private val forumDetailData: ForumDetailData,
    private val mViewBinding: ActivityPublishNewImageTextBinding
) : NetGoCallBack() {
    @MvpNetResult
    fun onNetSuccess(o: Any?) {
        val message = o as String?
        Constant.isDebug = XSBCoreApplication.getInstance().currentEnvironment != 10
        val viewModel = activity.forumActivityComponentViewModel
        viewModel.getActivityComponentDetail(
            message!!,
            forumDetailData.componentDataBO
        ) { forumVoteDetail: ForumVoteDetailResponse, activityMessage: String? ->
            if (null != activityMessage && activityMessage.isNotEmpty()) {
                activity.reEditActivityDetailError = activityMessage
            }

            activity.forumActivityComponentDetailData = forumVoteDetail.vote
            activity.forumActivityComponentDetailData!!.id = forumDetailData.componentDataBO!!.activityId
            activity.forumActivityComponentDetailData!!.items = forumVoteDetail.items
            activity.forumActivityComponentDetailData!!.requestActivityComponent =
                forumDetailData.componentDataBO

            mViewBinding?.publishMiddle?.mBinding?.clShowVote?.visibility = View.VISIBLE
            mViewBinding?.publishMiddle?.setActivityComponentTitle(activity.forumActivityComponentDetailData)
        }
    }

    @MvpNetResult(isSuccess = false)
    fun onFail(msg: String?, code: Int) {
    }
}
