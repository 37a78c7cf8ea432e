package com.melnefen.torvitix.djh.activity.message

import androidx.lifecycle.viewModelScope
import com.drake.net.Post
import com.melnefen.chat.model.TextMessage
import com.melnefen.torvitix.DjhApplication
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.utils.Convert
import com.melnefen.torvitix.djh.bean.user.UserFollowListBean
import com.litesuits.orm.db.assit.QueryBuilder
import com.selrovel.passport.util.SharedPreferencesUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The chat room's data: the conversation with one user, read from the module's message store in
 * pages of [PAGE_SIZE] (newest page first), the messages that arrived unread, the read report and
 * the users' profiles.
 */
open class ChatRoomViewModel : BaseViewModel() {
    /** The next page of older messages to load (1 = the newest). */
    var page = 1

    val chatStateController = MutableSharedFlow<ChatRoomListState>()

    /** Time (s) of the newest message shown, so later reads give only newer ones. */
    private var newestShown = 0L

    /** The user whose conversation was read last. */
    private var chatWith: Int? = null

    private fun me(): Int = SharedPreferencesUtil.b().g()

    /** The messages of the conversation with [otherId], newest first. */
    private fun conversation(otherId: Int) = QueryBuilder(TextMessage::class.java)
        .w("(form=? AND currentUserId=?) OR (form=? AND to_id=?)", otherId, me(), me(), otherId)
        .e("intime")

    /** Loads the next older page; the first page also marks the start of the conversation. */
    fun readHistoryData(otherId: Int) {
        chatWith = otherId
        viewModelScope.launch {
            try {
                val start = (page - 1) * PAGE_SIZE
                val list = withContext(Dispatchers.IO) {
                    DjhApplication.openLiteOrm().query(conversation(otherId).limit(start, PAGE_SIZE))
                }
                list.reverse()
                if (page == 1) newestShown = list.lastOrNull()?.intime ?: 0L
                if (list.isNotEmpty()) page++
                chatStateController.emit(ChatRoomListState.Success(list, list.size))
                if (start == 0) chatStateController.emit(ChatRoomListState.InitState)
            } catch (e: Exception) {
                chatStateController.emit(ChatRoomListState.Error)
            }
        }
    }

    /** Shows the messages from [otherId] that came in after the newest one shown. */
    fun unReadMsg(otherId: Int) {
        chatWith = otherId
        viewModelScope.launch {
            try {
                val list = withContext(Dispatchers.IO) {
                    DjhApplication.openLiteOrm().query(conversation(otherId).w("intime>?", newestShown))
                }
                if (list.isEmpty()) return@launch
                list.reverse()
                newestShown = list.last().intime
                chatStateController.emit(ChatRoomListState.SuccesState(list))
            } catch (e: Exception) {
                chatStateController.emit(ChatRoomListState.Fail(e.message ?: "消息读取失败"))
            }
        }
    }

    /** Tells the server the conversation with [otherId] was read up to now. */
    suspend fun readHistoryHttp(otherId: Int) {
        try {
            coroutineScope { Post<String>("/users/messages/$otherId/read").await() }
            MessageCenter.instance.clearMessage(otherId)
        } catch (e: Exception) {
        }
    }

    /** The unread messages were shown: this conversation's messages no longer count as unread. */
    fun clearUnReadMsg() {
        chatWith?.let { MessageCenter.instance.clearMessage(it) }
    }

    /** The whole message box counts as read again (after clearing it failed). */
    fun unReadAllMessage() {
        MessageCenter.instance.clearAll()
    }

    /** The profiles of the users [ids] (name, avatar), from the server. */
    suspend fun getUserInfo(ids: ArrayList<Int>): ArrayList<UserFollowListBean> {
        if (ids.isEmpty()) return ArrayList()
        return try {
            coroutineScope {
                Post<ArrayList<UserFollowListBean>>("/users/infos") {
                    json(Convert.toJson(ids))
                }.await()
            }
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /** The newest message of each conversation of the signed-in user, newest conversation first. */
    suspend fun readUserInfo(): ArrayList<TextMessage> = withContext(Dispatchers.IO) {
        val all = DjhApplication.openLiteOrm().query(
            QueryBuilder(TextMessage::class.java).w("currentUserId=? OR to_id=?", me(), me()).e("intime")
        )
        val seen = HashSet<Int>()
        val result = ArrayList<TextMessage>()
        for (message in all) {
            val other = if (message.form == me()) message.to_id else message.form
            if (seen.add(other)) result.add(message)
        }
        result
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
