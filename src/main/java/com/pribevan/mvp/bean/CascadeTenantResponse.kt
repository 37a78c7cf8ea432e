/*
 * Wraps a nullable CascadeTenant list with a pop-reminder switch defaulting to 3.
 */
package com.pribevan.mvp.bean

/**
 *@Desc 接收一级站点集合数据实体
 */
class CascadeTenantResponse {
    /**
     * 弹框开关，默认3
     */
    var pop_reminder_switch:Int=3
    var list:List<CascadeTenant>? =null
}
