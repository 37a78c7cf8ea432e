/*
 * Raises the fragment's shown comment count by one, ignoring the Boolean; for example "12" becomes
 * "13", and null stays null.
 */
package com.tormenix.xsb_richEditText.fragment

/**
 * 评论新增后评论数加一，无法解析时恢复为原评论数
 */
internal class ForumNewImageTextDetailFragmentCommentAdapterClosure2x1(val fragment: ForumNewImageTextDetailFragment) : (Boolean) -> Unit {
    override fun invoke(boolean: Boolean) {
        fragment.commentCount?.toIntOrNull()?.let { fragment.setCommentUm((it + 1).toString()) } ?: fragment.setCommentUm(fragment.commentCount)
    }

}
