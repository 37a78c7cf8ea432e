/*
 * Describes the work a listed comment belongs to; every field is nullable.
 */
package com.melnefen.torvitix.djh.bean

data class DjhCommentListBean(
    //评论所属作品的id
    val id: Int?,
    //评论所属作品的类型id
    val type: Int?,
    //评论所属作品的标题
    val title: String?,
    //评论所属作品的头像链接
    val face: String?,
) {
}
