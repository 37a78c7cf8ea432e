/*
 * Receives video compression progress and republishes each update as a Success state on
 * complessVideo, starting one coroutine per callback.
 */
package com.melnefen.torvitix.djh.activity.editer

import androidx.lifecycle.viewModelScope
import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.launch

internal class NewEditorViewModleComplessVideoClosure2x1(private val modle: NewEditorViewModle) : (Float) -> Unit {

    override fun invoke(progress: Float) {
        modle.viewModelScope.launch {
            modle.complessVideo.emit(
                BaseViewModel.StateController.Success(
                    UploadData(
                        progress * 100,
                        upType = 2,
                        path = "",
                        cachePath = null
                    )
                )
            )
        }
    }
}
