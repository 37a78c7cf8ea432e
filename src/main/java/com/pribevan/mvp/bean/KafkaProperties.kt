package com.pribevan.mvp.bean

import com.lorvivan.base.utils.AppBaseConfigUtils
import com.pribevan.mvp.location.LocationUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_statistics.SWUtil

/**
 * kafka 打点体系  通用字段
 */
data class KafkaProperties(
        var userId: String = XSBCoreApplication.getInstance().account?.id ?: kotlin.run { XSBCoreApplication.getInstance().sessionId?.id }
        ?: "",//用户登录ID
        var deviceId: String? = null, //设备号
        var eventTime: Long = System.currentTimeMillis(), //事件时间戳
        var timestat: Long? = null, //时间区间，停留时长、播放时长复用此字段
        var stayDuration: Long? = null,//停留区块 时长
        var os: String = "Android",// 操作系统
        var appVersion: String = XSBCoreApplication.getInstance().appVersion, //app 版本
        var channel: String? = null, //渠道
        var ip: String? = SWUtil.getClientIp(XSBCoreApplication.getInstance().currentActivity), //ip地址字符串
        var access: String? = null,
        var carrier:String? =null, //运营商

        //额外添加的字段
        var longitude:Double=LocationUtils.getAMapLocationFromCache()?.longitude ?: 0.0,
        var latitude:Double=LocationUtils.getAMapLocationFromCache()?.latitude ?: 0.0,
        var registerType: String? = null,//注册方式
        var loginType: String? = null,//登录方式
        var contentId: String? = null,//文章ID
        var contentType: String? = null, //内容形式
        var channelId: String? = null, //频道ID
        var authorId: String? = null, //文章作者ID
        var isOriginal: Boolean? = null, //文章是否原创
        var position: Int? = null, //所属栏目（按设计）或位置序号（按实际）
        var sharePlatform: String? = null,//分享平台
        var commentId: String? = null, //评论ID
        var commentLength: Int? = null, //评论长度
        var source: String? = null, //唤起方式
        var feedbackType: String? = null, //反馈类型
        var feedbackReason: String? = null, //反馈原因
        var searchKeyword: String? = null, //搜索关键词
        var resultCount: Int? = null, //搜索结果个数
        var pageName: String? = null,//显示页面
        var pageId: String? = null, //页面id
        var duration: Long? = null, //时长
        var expId: String? = null, //实验id
        var abGroup: String? = null, //实验分组
        var recommendType: String? = null, //推荐类型
        var callType: String? = null,//呼起方式
        var ua: String? = null, //ua
        var tenantId: String =XSBCoreApplication.getInstance()?.TENANT_ID ?: "",
        var siteId:String =AppBaseConfigUtils.instance.getTenantSiteId(XSBCoreApplication.getInstance().TENANT_ID), //租户站点信息
        var url: String? = null, //url

        //额外字段
        var baseTenantId: String? = null,
        var baseSiteId: String? = null,
       var location:String?=null,
       var contentTags: String? = null,


)
