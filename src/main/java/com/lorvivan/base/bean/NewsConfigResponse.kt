/*
 * Holds the app's base configuration as plain mutable properties, all inside one nested
 * PackageInfo: logo, name, share address, list and image styles, theme colour and image ratios.
 * Every property is nullable and starts as null, so any value that was never filled in reads as
 * null.
 */
package com.lorvivan.base.bean

/**
 * 租户的 app 基础配置（AppBaseConfigUtils 缓存并读取 package_info）
 */
class NewsConfigResponse {
    var package_info: PackageInfo? = null

    /**
     * Values are stored exactly as given: no field is checked or converted here, so a theme colour
     * may arrive with or without its #.
     */
    class PackageInfo {
        //应用图标
        var app_logo: String? = null
        //应用名称
        var name: String? = null
        //分享地址
        var share_url: String? = null
        var txz_host: String? = null
        var zbtxz_client_id: Int? = null
        //列表缩进
        var list_indent: Int? = null
        //是否允许长按复制，0 不允许
        var allow_copy: Int? = null
        //以下样式 -1 用本地配置，1 大图
        var pics_style: Int? = null
        var group_big_img_style: Int? = null
        var activity_big_img_style: Int? = null
        var video_big_img_style: Int? = null
        var live_big_img_style: Int? = null
        var video_album_big_img_style: Int? = null
        //webView userAgent
        var client_code: String? = null
        var invite_share_title: String? = null
        var invite_share_desc: String? = null
        //主题色，可带或不带 #
        var app_theme_color: String? = null
        //列表切换样式，"1" 为宫格
        var app_nav_list_style: String? = null
        //图片比例 "宽;高"
        var service_img_config: String? = null
        var custom_img_config: String? = null
        var new_list_img_config: String? = null
        var activity_list_img_config: String? = null
        var live_list_img_config: String? = null
        var video_list_big_img_config: String? = null
        var new_list_big_img_config: String? = null
        var subject_img_config: String? = null
        var series_list_img_config: String? = null
        var focus_img_config: String? = null
    }
}
