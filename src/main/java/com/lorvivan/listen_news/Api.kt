/*
 * Declares the GET request to article/queryListenChannel, returning a task that yields the
 * listen-news channel list wrapped in RT.
 */
package com.lorvivan.listen_news

import com.core.network.BaseTask
import com.lorvivan.listen_news.bean.ListenNewsChannelsResponse
import com.pribevan.xsb_core_net.annotation.GET
import com.pribevan.xsb_core_net.basebean.RT

interface Api {
    @GET("article/queryListenChannel")
    fun queryListenNewsChannels(): BaseTask<RT<ListenNewsChannelsResponse>>
}
