package com.pribevan.xsb_live.mvvm.model.bean

/**
 *@description 直播-评论
 */
data class CommentContent(

    // 直播id
    var liveId: Int? = 0,

    // 用户id
    var accountId: String? = null,

    // 消息类型 0文字 1图片 2音频 (as MessageAdapter reads it) 4广告消息，5管理员发消息 6商品
    var type: Int? = 0,

    /* 图片的url */
    var img:List<String>? = null,
    var media:List<MediaData>? = null,

    // 文本内容
    var text: String? = null,

    // 音频的url
    var audio: String? = null,

    /* 头像地址*/
    var head: String? = null,

    /* 名称*/
    var name: String? = null,

    // 音频的时长
    var audioSecond: Int? = null,

    // 显示时间戳
    var showTimeStamp: Long? = 0,

    // 时间文案 createdAt/updatedAt
    @Transient var nativeTimeText: String? = null,

    // 是否是管理员留言
    var admin: Int? = 0,

    var auditTime: Long? = 0,

    var id: Long? = null,
    var createAccountId: String? = null,
    var createNickName: String? = null,
    var createHeadImgUrl: String? = null,
    var createAdminId: Int? = null,
    var updatedAt: String? = null,
    var recommendSeatId: Int? = null,

    //点赞数
    var count: Int? = 0,

    // 自定义属性（是否是管理员评论消息）
    var commentType: Boolean? = false,
) {
    // 自定义属性
    var data: Any? = null
}
