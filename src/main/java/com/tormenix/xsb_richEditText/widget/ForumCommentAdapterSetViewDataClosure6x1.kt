/*
 * Passes a non-null reply to the adapter's assembleReplyList and ignores a null reply.
 */
package com.tormenix.xsb_richEditText.widget

import com.tormenix.xsb_richEditText.models.ReplyData

internal class ForumCommentAdapterSetViewDataClosure6x1(private val forumAdapter: ForumCommentAdapter) : (ReplyData?) -> Unit {
    override fun invoke(data: ReplyData?) {
        data?.run {
            forumAdapter.assembleReplyList(data)
        }
    }
}
