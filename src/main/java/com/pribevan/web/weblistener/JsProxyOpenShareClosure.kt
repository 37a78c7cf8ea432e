/*
 * Carries out the page's share request: a positive dataType shares straight to one platform, and
 * any other value calls proxy.doShare instead. newsDetailBean is read from its AtomicReference
 * only when invoke runs, so a value set after construction is the one used.
 */
package com.pribevan.web.weblistener

import com.pribevan.mvp.utils.UMengToolsInit
import com.pribevan.umeng_tools.common.PlatformType
import com.pribevan.web.bean.NewShareBean
import com.pribevan.xsb_news.bean.NewsDetailBean
import java.util.concurrent.atomic.AtomicReference

internal class JsProxyOpenShareClosure(val shareBean:NewShareBean,private val proxy: JsProxy<*>,private val uMBean: UMengToolsInit.ShareBean, private val newsDetailBean: AtomicReference<NewsDetailBean?>) : Function0<Unit> {

     override fun invoke() {
         if (shareBean.dataType > 0) {
             val platformType = when (shareBean.dataType) {
                 1 -> {
                     PlatformType.WEIXIN
                 }
                 2 -> {
                     PlatformType.WEIXIN_CIRCLE
                 }
                 3 -> {
                     PlatformType.QQ
                 }
                 4 -> {
                     PlatformType.QZONE
                 }
                 5 -> {
                     PlatformType.SINA
                 }
                 else -> {
                     PlatformType.WEIXIN
                 }
             }
             proxy.sharePlatformType(platformType, uMBean, newsDetailBean.get())
         } else {//正常弹出选择
             proxy.doShare(uMBean, newsDetailBean.get())
         }
     }
}
