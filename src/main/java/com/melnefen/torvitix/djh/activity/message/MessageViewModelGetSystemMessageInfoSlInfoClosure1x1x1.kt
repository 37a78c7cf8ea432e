/*
 * Supplies a coroutine block that returns the view model's readUserInfo result as a list of text
 * messages.
 */
package com.melnefen.torvitix.djh.activity.message

import com.melnefen.chat.model.TextMessage
import kotlinx.coroutines.CoroutineScope

internal class MessageViewModelGetSystemMessageInfoSlInfoClosure1x1x1(
    private val model: MessageViewModel
) : suspend (CoroutineScope) -> ArrayList<TextMessage> {

    /**
     * The scope argument is unused.
     */
    override suspend fun invoke(scope: CoroutineScope): ArrayList<TextMessage> {
        return model.readUserInfo()
    }
}
