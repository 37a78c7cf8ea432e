/*
 * Lowers the fragment's shown comment count by one, ignoring the holder and reply passed in; for
 * example "5" becomes "4", while null or "abc" is passed back to setCommentUm as is.
 */
package com.tormenix.xsb_richEditText.fragment

import com.tormenix.xsb_richEditText.models.ReplyData
import com.tormenix.xsb_richEditText.widget.ForumCommentAdapter

/**
 * 评论删除后评论数减一，无法解析时恢复为原评论数
 */
internal class ForumLinkFragmentCommentAdapterClosure2x2x1(val fragment: ForumLinkFragment) : (ForumCommentAdapter.ForumCommentViewHolder, ReplyData) -> Unit {
    override fun invoke(holder: ForumCommentAdapter.ForumCommentViewHolder, data: ReplyData) {
        fragment.commentCount?.toIntOrNull()?.let {
            fragment.setCommentUm((it - 1).toString())
        } ?: fragment.setCommentUm(fragment.commentCount)
    }

}
