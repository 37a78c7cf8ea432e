/*
 * Wraps the url in an updataFace bean, sends it as a JSON PUT to "/oa", and emits the string
 * response to the view model's updateFace flow as a success state.
 */
package com.melnefen.torvitix.attendance.model

import com.drake.net.Put
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.bean.updataFace
import com.melnefen.torvitix.attendance.utils.Convert
import kotlinx.coroutines.CoroutineScope

internal class ClockViewModelUpdataFaceRequestClosure(private val url: String, private val model: ClockViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val fdata = updataFace(url)
        val updataFaces = scope.Put<String>("/oa") {
            json(Convert.toJson(fdata))
        }.await()
        model.updateFace.emit(BaseViewModel.StateController.Success(updataFaces))
    }
}
