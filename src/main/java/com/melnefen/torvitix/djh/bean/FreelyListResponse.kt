package com.melnefen.torvitix.djh.bean

/**
 * remark is the only non-nullable field, so it must be supplied whenever this object is
 * constructed.
 */
data class FreelyListResponse(
    //数据表的id
    var id: Int?,
    //随拍图片､视频封面连接、短视频播放链接
    var face: String?,
    //随拍内容或短视频的影片标题
    var title: String?,
    //查看量
    var view: Int?,
    //随拍内容或短视频的描述
    var remark: String,
    //点赞量
    var partake: Int?,
    //数据发布时间
    var uptime: Long?,
    //加入时间
    var intime: Long?
) {}
