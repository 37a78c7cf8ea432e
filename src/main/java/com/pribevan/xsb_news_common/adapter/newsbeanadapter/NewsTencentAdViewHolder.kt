/*
 * Loads and shows a Tencent flow ad in the row view on each bind, through the plugin from
 * PluginManager; any exception is logged and the row keeps the base bind's state.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter

import android.view.View
import com.lorvivan.base.pugin.PluginManager
import com.lorvivan.base.pugin.imp.TencentAdPlugin
import com.pribevan.utils.LogUtils
import com.pribevan.xsb_news_common.bean.NewsBean

class NewsTencentAdViewHolder(itemView: View, type: Int) : NewsBeanViewHolder(itemView, type) {
    override fun bindData(position: Int, newsBean: NewsBean?) {
        super.bindData(position, newsBean)
        try {
            PluginManager.getPlugin(TencentAdPlugin::class.java).loadAndShowFlowAd(itemView, itemView.context)
        } catch (e: Exception) {
            LogUtils.logErrorLong(e.message)
        }
    }
}
