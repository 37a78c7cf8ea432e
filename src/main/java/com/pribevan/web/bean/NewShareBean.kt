package com.pribevan.web.bean

/**
 * js JSBridgeUtils.NEW_SHARE 分享参数
 */
data class NewShareBean(
        val title: String = "", //标题
        val link: String = "", //链接
        val desc: String = "", //描述
        val imgUrl: String = "", //图标
        val onlyImageShare: Int = 0,//是否只是分享图片
        val uidType: Int = 0, //是否传入uidType 其值意义： 0 ： 不传uidType 给js 1 ： 传uid 给js 2 ： 传uid_type 给js
        val callback: String? = null, //js 回调
        val extraData: String? = "",//额外数据(转发使用)
        //转发数据类型 0文章 1动态 2视频  3 频道 4评论 5 动态评论 6 活动-0(不用跳转) 7  资讯 8专栏分类  9小程序   10 企业版专题   11外部链接外部浏览器    101  知易每日推送   102  活动大图  103 图文海报   104  纯图图片   105  已废弃： 跳活动带专栏     106 跳积分商城首页  107 跳我的积分  108 跳聚合搜索页签 109 话题热点详情页面 110报料详情页面111站内投票详情页面 112吐槽详情页面 113问答详情页面
        var dataType: Int = 0
)
