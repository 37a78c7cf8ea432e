/*
 * Plays one news item through ListenNewsPlugin: shareBean.extraData is parsed as a ReadNewsBean,
 * and its title, content and link are copied into a fresh NewsBean.
 */
package com.pribevan.web.weblistener

import com.alibaba.fastjson.JSON
import com.lorvivan.base.pugin.Plugin
import com.lorvivan.base.pugin.PluginManager
import com.lorvivan.base.pugin.imp.ListenNewsPlugin
import com.pribevan.web.bean.NewShareBean
import com.pribevan.web.bean.ReadNewsBean
import com.pribevan.xsb_news_common.bean.NewsBean

internal class JsProxyOpenShareClosure2(private val shareBean:NewShareBean):() -> Unit {
    override fun invoke() {
        val readNewsBean = JSON.parseObject(shareBean.extraData, ReadNewsBean::class.java)
        val newsBean = NewsBean()
        newsBean.doc_title = readNewsBean.title
        newsBean.list_title = readNewsBean.content
        newsBean.url = readNewsBean.link
        // The plugin returned by PluginManager is cast, so it must be a ListenNewsPlugin.
        val plugin: Plugin = PluginManager.get(ListenNewsPlugin::class.java)
        (plugin as ListenNewsPlugin).playSingleNewsBean(newsBean, true)
    }

}
