/*
 * Catches uncaught failures in the video compression coroutine and reports them as an Error state
 * on complessVideo.
 */
package com.melnefen.torvitix.djh.activity.editer

import androidx.lifecycle.viewModelScope
import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class NewEditorViewModleComplessVideoInlinedCoroutineExceptionHandlerClosure(key: CoroutineExceptionHandler.Key, private val modle: NewEditorViewModle) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A separate coroutine is needed because emit suspends; the original exception is dropped,
        // so collectors only ever get the fixed message.
        modle.viewModelScope.launch {
            modle.complessVideo.emit(BaseViewModel.StateController.Error(Throwable("文件丢失或处理视频失败！")))
        }
    }

}
