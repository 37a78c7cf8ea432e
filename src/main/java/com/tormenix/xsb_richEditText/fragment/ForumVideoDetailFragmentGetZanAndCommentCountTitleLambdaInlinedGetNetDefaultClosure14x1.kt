/*
 * Network callback for a post's like and comment counts. Failures are ignored. On success the
 * response is cast to ForumNumResponse, its counts are written into the shared ForumDetailData,
 * and then the fragment's header labels, bottom-bar labels and view-pager tab titles are all set
 * from the same numbers.
 */
package com.tormenix.xsb_richEditText.fragment

import com.tormenix.xsb_richEditText.models.ForumDetailData
import com.tormenix.xsb_richEditText.response.ForumNumResponse
import com.pribevan.mvp.netcallback.NetCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult

class ForumVideoDetailFragmentGetZanAndCommentCountTitleLambdaInlinedGetNetDefaultClosure14x1(private val data: ForumDetailData, val fragment: ForumVideoDetailFragment) : NetCallBack() {
    @MvpNetResult(isSuccess = false)
    fun fail(errorMsg: String, errorCode: Int) {
    }

    @MvpNetResult
    fun success(response: Any?) {
        val response = response as ForumNumResponse
        //刷新底部栏数据
        data.apply {
            // The like count is stored as text through a string template, while the comment count
            // is stored as returned.
            zanNum = "${response.zanNum}"
            commentNum = response.commentNum
        }
        fragment.apply {
            // The header and the bottom bar get the same formatted text, so the two always show
            // matching counts.
            mBinding.itlComment.setText(getCommentNumText(response.commentNum))
            mBinding.forumVideoBottom.forumItlComment.setText(getCommentNumText(response.commentNum))

            mBinding.itlZan.setText(getZanNumText("${response.zanNum}"))
            mBinding.forumVideoBottom.forumItlZan.setText(getZanNumText("${response.zanNum}"))
            //设置viewpager标题
            setCommentVpTitle(response.commentNum)
            setZanVpTitle("${response.zanNum}")
        }
    }


}
