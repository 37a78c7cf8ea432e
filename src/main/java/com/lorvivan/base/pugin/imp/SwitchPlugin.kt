package com.lorvivan.base.pugin.imp

import com.lorvivan.base.pugin.Plugin

/**
 * 切换插件
 *
 * 主要用于期间切换
 *
 */
interface SwitchPlugin : Plugin {

    /**
     * 显示切换提示弹窗
     *
     * @param onCheck 校验权限回调
     */
    fun showSwitchDialog(
        targetTenant: String?,
        targetTenantName: String?,
        onCheck: (() -> Unit)? = null
    )

    /**
     * 显示切换提示弹窗
     */
    fun showNewsDetailSwitchDialog(
        targetTenant: String?,
        targetTenantName: String?,
        url: String,
        onCheck: (() -> Unit)? = null
    )

}
