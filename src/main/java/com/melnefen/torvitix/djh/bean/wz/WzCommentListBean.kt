package com.melnefen.torvitix.djh.bean.wz

//网友评论
data class WzCommentListBean(
    val tid: Int, // 数据id
    val title: String,// "主题内容"
    val netname: String, // 网友昵称
    val message: String, //评论内容
    val send_time: String, // 发布时间  2017-08-05 14:15:55
)
