/*
 * Error callback for the system-message load: it emits an Error state with the throwable to
 * systemMessageInfo, so failures reach the same observers as results.
 */
package com.melnefen.torvitix.djh.activity.message

import androidx.lifecycle.viewModelScope

import com.drake.net.scope.AndroidScope
import com.melnefen.torvitix.attendance.base.BaseViewModel

import kotlinx.coroutines.launch

internal class MessageViewModelGetSystemMessageInfoClosure1x2(private val model: MessageViewModel) :
    (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, it: Throwable) {
        // emit suspends, so this plain callback starts a coroutine in the view model's own scope.
        model.viewModelScope.launch {
            model.systemMessageInfo.emit(
                BaseViewModel.StateController.Error(it)
            )
        }
    }
}
