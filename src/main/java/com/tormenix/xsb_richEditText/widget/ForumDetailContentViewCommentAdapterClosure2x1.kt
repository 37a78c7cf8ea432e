/*
 * Bumps the shown comment count by one when it parses as an integer, so "7" becomes "8"; other
 * text is set back unchanged.
 */
package com.tormenix.xsb_richEditText.widget

internal class ForumDetailContentViewCommentAdapterClosure2x1(private val view: ForumDetailContentView) : (Boolean) -> Unit {
    override fun invoke(needScroll: Boolean) {
        val currentReplyNumbers = view.commentCount?.toIntOrNull()
        view.setCommentUm((if (currentReplyNumbers == null) view.commentCount else (currentReplyNumbers + 1).toString()))
    }
}
