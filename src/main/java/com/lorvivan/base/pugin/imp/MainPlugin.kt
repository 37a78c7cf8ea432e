package com.lorvivan.base.pugin.imp

import com.lorvivan.base.pugin.Plugin

/**
 * 主模块插件
 */
interface MainPlugin : Plugin {
    /**
     * 首页 Activity，通知栏点击时打开
     */
    fun getMainActivityClass(): Class<*>
}
