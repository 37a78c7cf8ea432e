/*
 * A NewsBean whose image URL is the first entry of list_pics, or empty when there is none, and
 * which always routes to one string resource.
 */
package com.lorvivan.tvlive.bean

import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news_common.bean.NewsBean

class AudioBean : NewsBean() {
    override fun urlByIndex(): String {
        return if (list_pics.isNullOrEmpty()) "" else list_pics[0]
    }

    override fun getRouterUrl(): String {
        return XSBCoreApplication.getInstance().getString(R.string.JUMP_PATH_BROADCAST_LIVE)
    }
}
