@file:JvmName("ListenNewsChannelsBeanKt")

package com.lorvivan.listen_news.bean

import com.lorvivan.base.bean.ListenNewsConfigBean

// The last channel in the list is the one selected by default.
fun List<ListenNewsChannelsBean>.toConfigBeanList(): List<ListenNewsConfigBean> {
    // Output keeps the input order and size, one config entry per channel.
    val list = ArrayList<ListenNewsConfigBean>()
    forEachIndexed { index, channel ->
        list.add(
            ListenNewsConfigBean().apply {
                channelId = channel.id
                channelName = channel.name
                // Only the final index is marked, so at most one channel starts selected; an empty
                // list yields no default at all.
                defaultSelected = index == this@toConfigBeanList.size - 1
            }
        )
    }
    return list
}
