/*
 * Exposes message-screen request states as shared flows. clearMessage sends a DELETE to
 * /users/messages and reports Loading, Success or Error on clearMessage. getSystemMessageInfo
 * emits Loading and hands the network work and the error handling to closure objects.
 */
package com.melnefen.torvitix.djh.activity.message

import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope
import com.drake.net.Delete
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.djh.bean.message.MessageData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class MessageViewModel : ChatRoomViewModel() {
    val systemMessageInfo =
        MutableSharedFlow<BaseViewModel.StateController<MessageData>>()

    /**
     * No replay is configured, so a collector that subscribes after an emission misses that state.
     */
    val clearMessage = MutableSharedFlow<BaseViewModel.StateController<*>>()

    //清空我的所有消息
    fun clearMessage() {
        scopeNetLife {
            clearMessage.emit(BaseViewModel.StateController.Loading)
            val result =
                Delete<String>("/users/messages").await()
            clearMessage.emit(BaseViewModel.StateController.Success(result))
        }.catch {
            // The catch handler does not run in a coroutine, so the suspending emit is launched in
            // viewModelScope.
            viewModelScope.launch {
                clearMessage.emit(BaseViewModel.StateController.Error(it))
            }
            unReadAllMessage()
        }
    }

    fun getSystemMessageInfo() {
        viewModelScope.launch {
            systemMessageInfo.emit(BaseViewModel.StateController.Loading)
            scopeNetLife(block = MessageViewModelGetSystemMessageInfoClosure1x1(this@MessageViewModel))
                .catch(MessageViewModelGetSystemMessageInfoClosure1x2(this@MessageViewModel))
        }

    }
}
