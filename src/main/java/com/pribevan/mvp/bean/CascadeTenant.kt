/*
 * Holds a first-level site's name, string id and app logo, all nullable.
 */
package com.pribevan.mvp.bean

/**
 *@Desc 一级站点
 */
class CascadeTenant {
    var name:String? =null
    var id:String? =null
    var app_logo:String? = null
}
