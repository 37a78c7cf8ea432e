package com.lorvivan.base.pugin

/**
 * 插件基类：各模块对外提供的接口都继承它，由 PluginManager 按接口取得实现
 */
interface Plugin
