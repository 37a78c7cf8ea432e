package com.melnefen.torvitix.djh.activity.message

import com.drake.net.internal.NetDeferred
import com.drake.net.utils.scope
import com.melnefen.chat.model.TextMessage
import com.melnefen.torvitix.DjhApplication
import com.melnefen.torvitix.djh.bean.user.UserInfo
import com.selrovel.passport.util.SharedPreferencesUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * 将消息存入数据库
 */
internal class ChatRoomListenerInsertDbClosure(private val msg: TextMessage) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs as a suspend block in the given scope; the message is always inserted once the user ID
     * step completes, with or without a cached user ID.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        //添加当前用户ID
        val userId = SharedPreferencesUtil.b().g()
        // A cached ID of 0 means none is stored, so the ID is fetched from "/users" on IO and
        // written back to the cache.
        if (userId == 0) {
            //如果用户 ID 没有存入缓存，需要重新请求网络
            scope {
                //通过网络请求获取当前用户信息
                val info: UserInfo = NetDeferred(
                    async(
                        Dispatchers.IO + SupervisorJob(),
                        block = ChatRoomListenerInsertDbInvokeSuspendInlinedGetDefaultClosure1x1x1("/users", null, null)
                    )
                ).await()
                // Caching the fetched ID lets later messages skip the network request.
                SharedPreferencesUtil.b().p(info.id)
                msg.currentUserId = info.id
            }.finally {
                //存入数据库
                DjhApplication.openLiteOrm().insert(msg)
            }
        } else {
            msg.currentUserId = userId
            //存入数据库
            DjhApplication.openLiteOrm().insert(msg)
        }
    }
}
