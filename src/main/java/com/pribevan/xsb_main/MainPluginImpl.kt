package com.pribevan.xsb_main

import com.lorvivan.base.pugin.imp.MainPlugin

/**
 * What PluginManager hands out for MainPlugin: the app's main screen (the listen-news
 * notification opens it).
 */
class MainPluginImpl : MainPlugin {
    override fun getMainActivityClass(): Class<*> = MainActivity::class.java
}
