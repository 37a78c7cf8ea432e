package com.pribevan.xsb_live.mvvm.model.bean

import com.alibaba.fastjson.annotation.JSONField

/**
 * 顶部展示配置
 */
data class TopConfig(
    @JSONField(name = ("commentTotalSwitch")) var commentTotalSwitch: Boolean? = null, //是否展示评论数
    @JSONField(name = ("praiseTotalSwitch")) var praiseTotalSwitch: Boolean? = null, //是否展示点赞数
    @JSONField(name = ("seeTotalSwitch")) var seeTotalSwitch: Boolean? = null, //是否展示观看人数
    @JSONField(name = ("shareTotalSwitch")) var shareTotalSwitch: Boolean? = null, //是否展示分享数
    @JSONField(name = ("countdownSwitch")) var countdownSwitch: Boolean? = null, //是否展示倒计时模块

    @JSONField(name = ("countdownArea")) var countdownArea: Int? = null, //倒计时展示区域
    @JSONField(name = ("countdownContent")) var countdownContent: String? = null, //倒计时文案
    @JSONField(name = ("liveStatusSwitch")) var liveStatusSwitch: Boolean? = null, //直播状态开关
)
