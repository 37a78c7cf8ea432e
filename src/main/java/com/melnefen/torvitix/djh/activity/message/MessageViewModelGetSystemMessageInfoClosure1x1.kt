/*
 * Runs two loads in the given scope and merges them into one state for the message screen. First
 * it requests "/users/messages" on the IO dispatcher and gets a MssageSettingCount. Then it loads
 * a list of TextMessage. Messages with no sender name and no avatar get both filled in from
 * model.getUserInfo. A Success holding both results is then emitted to systemMessageInfo.
 */
package com.melnefen.torvitix.djh.activity.message

import android.text.TextUtils

import com.drake.net.internal.NetDeferred
import com.melnefen.chat.model.TextMessage
import com.melnefen.torvitix.djh.bean.message.MessageData
import com.melnefen.torvitix.djh.bean.message.MssageSettingCount

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

import com.melnefen.torvitix.attendance.base.BaseViewModel

internal class MessageViewModelGetSystemMessageInfoClosure1x1(private val model: MessageViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each async is awaited right away, so the second load starts only after the first one
        // finishes.
        val data = NetDeferred(
            scope.async<MssageSettingCount>(
                Dispatchers.IO + SupervisorJob(),
                block = MessageViewModelGetSystemMessageInfoInvokeSuspendInlinedGetDefaultClosure1x1x1(
                    "/users/messages", null, null
                )
            )
        ).await()

        val list = scope.async<ArrayList<TextMessage>>(
            block = MessageViewModelGetSystemMessageInfoSlInfoClosure1x1x1(model)
        ).await()
        // Collect senders of messages that still lack a name and avatar
        val ids = arrayListOf<Int>()
        list.filter {
            // A message is picked only if both fields are empty; one with just a name or just an
            // avatar is left as it is.
            TextUtils.isEmpty(it.user) && TextUtils.isEmpty(it.logo)
        }.forEach {
            // A sender with several such messages is added once for each message, so ids can hold
            // duplicates.
            ids.add(it.form)
        }
        val userInfos = model.getUserInfo(ids)

        userInfos.forEach { item ->
            val id = item.id
            for (message in list) {
                // Every message from the sender gets the name and avatar.
                if (id == message.form) {
                    message.user = item.name
                    message.logo = item.face_sm
                }
            }
        }
        model.systemMessageInfo.emit(
            BaseViewModel.StateController.Success(MessageData(data, list))
        )

    }
}
