/*
 * Lowers the shown comment count by one when it parses as an integer, so "5" becomes "4"; a null
 * or non-numeric count is set back unchanged. Neither argument affects the result.
 */
package com.tormenix.xsb_richEditText.widget

import com.tormenix.xsb_richEditText.models.ReplyData

internal class ForumDetailContentViewCommentAdapterClosure2x2x1(private val view: ForumDetailContentView) : (ForumCommentAdapter.ForumCommentViewHolder, ReplyData) -> Unit {
    override fun invoke(holder: ForumCommentAdapter.ForumCommentViewHolder, reply: ReplyData) {
        val currentReplyNumbers = view.commentCount?.toIntOrNull()
        view.setCommentUm((if (currentReplyNumbers == null) view.commentCount else (currentReplyNumbers - 1).toString()))
    }
}
