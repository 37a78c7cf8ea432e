/*
 * A detail screen variant with no content of its own: requesting data, building views and adding
 * comments do nothing, and a received forum detail only gets the base handling before the host
 * activity's progress indicator is dismissed.
 */
package com.tormenix.xsb_richEditText.fragment

import com.tormenix.xsb_richEditTex.databinding.ForumFragmentEmptyDetailBinding
import com.tormenix.xsb_richEditText.activities.ForumDetailActivity
import com.tormenix.xsb_richEditText.models.ForumDetailData
import com.tormenix.xsb_richEditText.models.ReplyData

class ForumEmptyDetailFragment: BaseForumDetailFragment<ForumFragmentEmptyDetailBinding>() {

    override fun initRequestData() {

    }

    override fun ForumFragmentEmptyDetailBinding.initView() {
    }

    override fun addComment(replyData: ReplyData) {

    }

    override fun onGetForumDetail(forumDetailData: ForumDetailData?) {
        super.onGetForumDetail(forumDetailData)
        (activity as? ForumDetailActivity)?.disMissProgress()
    }
}
