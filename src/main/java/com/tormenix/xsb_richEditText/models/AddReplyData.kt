/*
 * Reply response that carries the created reply, which may be null.
 */
package com.tormenix.xsb_richEditText.models

import com.pribevan.xsb_core_net.basebean.BaseResponse

import java.io.Serializable

data class AddReplyData(
    val replyCommentVO: ReplyData? = null,
) : BaseResponse(), Serializable
