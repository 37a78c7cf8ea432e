/*
 * Bundles an MssageSettingCount with a mutable list of TextMessage chat entries.
 */
package com.melnefen.torvitix.djh.bean.message

import com.melnefen.chat.model.TextMessage

data class MessageData(
    var setting: MssageSettingCount, var chat: ArrayList<TextMessage> //格式还未定
)
