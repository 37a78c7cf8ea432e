package com.lorvivan.base.pugin.imp

import com.lorvivan.base.pugin.Plugin
import io.reactivex.Observable

/**
 * 我的模块插件
 */
interface MinePlugin : Plugin {
    /**
     * 我的页面配置中的地址（积分商城）
     */
    fun getMineUrl(): Observable<String>
}
