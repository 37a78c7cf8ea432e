package com.melnefen.torvitix.attendance.model

import com.melnefen.torvitix.attendance.base.BaseViewModel

import kotlinx.coroutines.CoroutineScope

/** Emits the failure of the face verification as an error state. */
internal class ClockViewModelVerifyFacesClosure2x1(
    private val model: ClockViewModel,
    private val e: Throwable
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Wraps the caught Throwable unchanged so collectors of verifyFaces receive the original
        // cause in the Error state.
        model.verifyFaces.emit(BaseViewModel.StateController.Error(e))
    }
}
