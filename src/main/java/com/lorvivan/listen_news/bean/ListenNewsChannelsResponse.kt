/*
 * Wraps a channel list that may be null, not just empty.
 */
package com.lorvivan.listen_news.bean

data class ListenNewsChannelsResponse(
    val listen_channel_list: List<ListenNewsChannelsBean>?
)
