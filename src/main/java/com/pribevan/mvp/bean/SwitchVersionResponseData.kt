/*
 * Holds one version record with its number, download link, remark text and force-upgrade flag;
 * every field is nullable and mutable.
 */
package com.pribevan.mvp.bean

data class SwitchVersionResponseData

/**
 * 更新相关字段
 */
(
    var id: Int?,
    var device_type: Int?,
    /** 版本号  */
    var version: String?,
    var versionCode: Int?,
    /** 下载链接  */
    var pkg_url: String?,
    var publish_time: String?,
    var force_upgraded: Boolean?,
    /** 更新文案  */
    var remark: String?,
    var release_life: String?
)
