/*
 * Holds a post id, reply ids, a name and a picture flag that defaults to false.
 */
package com.tormenix.xsb_richEditText.models

data class CommentDialogBean(
    val postId: String?,
    val replyId: String?,
    val relationReplyId: String?,
    val rePlayer: String?,
    val showCommentPic: Boolean = false
)
