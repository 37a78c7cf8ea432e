package com.melnefen.torvitix.djh.bean.message

/**
 * 消息设置 数量统计类
 */
data class MssageSettingCount(
    var system: MssageCountBean? = null,//系统通知
    var comment: MssageCountBean? = null,//评论
    var like: MssageCountBean? = null,//赞
    var follow: MssageCountBean? = null,//关注我的
    var examine: MssageCountBean? = null//待审核
)
