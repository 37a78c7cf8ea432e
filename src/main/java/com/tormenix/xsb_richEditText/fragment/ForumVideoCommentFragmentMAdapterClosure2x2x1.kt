/*
 * An adapter callback that ignores the holder and the reply and only asks the fragment to refresh
 * its comment count title.
 */
package com.tormenix.xsb_richEditText.fragment

import com.tormenix.xsb_richEditText.models.ReplyData
import com.tormenix.xsb_richEditText.widget.ForumCommentAdapter

/**
 * 评论删除后重新取点赞数、评论数，刷新详情页的评论标题
 */
internal class ForumVideoCommentFragmentMAdapterClosure2x2x1(val fragment: ForumVideoCommentFragment) : (ForumCommentAdapter.ForumCommentViewHolder, ReplyData) -> Unit {
    override fun invoke(holder: ForumCommentAdapter.ForumCommentViewHolder, data: ReplyData) {
        fragment.setCommentTitleCount()
    }
}
