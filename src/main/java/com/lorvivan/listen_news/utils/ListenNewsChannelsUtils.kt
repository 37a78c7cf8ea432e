/*
 * Fetches the listen-news channel list from the network and stores the converted
 * listen_channel_list in the app config; failures are ignored.
 */
package com.lorvivan.listen_news.utils

import com.lorvivan.base.utils.AppBaseConfigUtils
import com.lorvivan.listen_news.Api
import com.lorvivan.listen_news.bean.toConfigBeanList
import com.pribevan.xsb_core_net.NetGo
import com.pribevan.xsb_core_net.factory.CreateTaskFactory

/**
 * 读新闻频道工具类
 */
object ListenNewsChannelsUtils {
    /**
     * 获取读新闻频道列表
     */
    fun getChannels() {
        NetGo.go(CreateTaskFactory.createService(Api::class.java).queryListenNewsChannels(), {
            // A null response leaves the stored config untouched, while a null channel list is
            // stored as null.
            if (it != null) {
                AppBaseConfigUtils.getInstance().setListNewsConfigNet(it.listen_channel_list?.toConfigBeanList())
            }
        }, { _, _ -> })//failedCallBack
    }
}
