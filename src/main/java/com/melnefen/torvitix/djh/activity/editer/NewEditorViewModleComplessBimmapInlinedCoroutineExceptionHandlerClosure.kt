/*
 * Installed as a coroutine exception handler, it turns any uncaught failure into an Error state on
 * the view model's complessBitmap flow.
 */
package com.melnefen.torvitix.djh.activity.editer

import androidx.lifecycle.viewModelScope
import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class NewEditorViewModleComplessBimmapInlinedCoroutineExceptionHandlerClosure(key: CoroutineExceptionHandler.Key, private val modle: NewEditorViewModle) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // emit suspends, so a new coroutine is launched in viewModelScope; the caught exception is
        // discarded and collectors only see the fixed message.
        modle.viewModelScope.launch {
            modle.complessBitmap.emit(BaseViewModel.StateController.Error(Throwable("文件丢失或处理图片失败！")))
        }
    }

}
