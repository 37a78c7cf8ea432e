package com.pribevan.xsb_live.mvvm.model.bean

import com.alibaba.fastjson.annotation.JSONField

/**
 * 直播底部配置类
 */
data class BottomConfig(
    @JSONField(name ="bottomSwitch")
    var bottomSwitch:Boolean?=null,//底部菜单栏总开关
    @JSONField(name ="textSwitch")
    var textSwitch:Boolean?=null,//文字
    @JSONField(name ="soundsSwitch")
    var soundsSwitch:Boolean?=null,//音效
    @JSONField(name ="praiseSwitch")
    var praiseSwitch:Boolean?=null,//点赞
    @JSONField(name ="shareSwitch")
    var shareSwitch:Boolean?=null,//分享
    @JSONField(name ="productListSwitch")
    var productListSwitch:Boolean?=null,//内容推荐
    @JSONField(name ="productListType")
    var productListType:Boolean?=null,//内容列表打开模式
    @JSONField(name ="productListUrl")
    var productListUrl:String?=null,//内容列表地址
    @JSONField(name ="historySwitch")
    var historySwitch:Boolean?=null,//历史记录
    @JSONField(name ="videoSwitch")
    var videoSwitch:Boolean?=true,//直播画面组件 - 是否展示直播切换组件(视频、图文):true 表示打开
    @JSONField(name ="historyTabName")
    var historyTabName:String?=null//历史记录tab名称
)
