package com.melnefen.torvitix.djh.activity.message

import com.melnefen.chat.model.TextMessage

/**
 * What ChatRoomViewModel reports to the chat screen.
 */
sealed class ChatRoomListState {
    /** The first page of the conversation was shown. */
    object InitState : ChatRoomListState()

    /** An older page: [chatlist] goes on top, [position] is where the previous top now is. */
    data class Success(val chatlist: List<TextMessage>, val position: Int) : ChatRoomListState()

    /** Loading a page failed. */
    object Error : ChatRoomListState()

    /** Newer messages (unread ones, or just sent) to show. */
    data class SuccesState(val chatlist: List<TextMessage>) : ChatRoomListState()

    /** A request failed with [error] to show. */
    data class Fail(val error: String) : ChatRoomListState()
}
