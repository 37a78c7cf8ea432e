package com.melnefen.torvitix.djh.activity.message

/**
 * Counts the unread chat messages per sender, for the message entries' badges; opening a
 * conversation clears its count.
 */
class MessageCenter private constructor() {
    private val unread = HashMap<Int, Int>()

    @Synchronized
    fun addMessage(fromId: Int) {
        unread[fromId] = (unread[fromId] ?: 0) + 1
    }

    @Synchronized
    fun getCount(fromId: Int): Int = unread[fromId] ?: 0

    @Synchronized
    fun getAllCount(): Int = unread.values.sum()

    @Synchronized
    fun clearMessage(fromId: Int) {
        unread.remove(fromId)
    }

    @Synchronized
    fun clearAll() {
        unread.clear()
    }

    companion object {
        @JvmStatic
        val instance: MessageCenter by lazy { MessageCenter() }
    }
}
