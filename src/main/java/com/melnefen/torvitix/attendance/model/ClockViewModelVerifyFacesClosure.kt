/*
 * Runs as a suspend block that builds a verifyFacesBean from the location and face, posts it to
 * the attendance endpoint, and emits the parsed reply as a Success state on the view model's
 * verifyFaces flow.
 */
package com.melnefen.torvitix.attendance.model

import com.drake.net.Post
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.bean.clockLocation
import com.melnefen.torvitix.attendance.bean.verifyFacesBean
import com.melnefen.torvitix.attendance.bean.verifyFacesSuccess

import kotlinx.coroutines.CoroutineScope

/** Posts the face data to the attendance endpoint and emits the result as a success state. */
internal class ClockViewModelVerifyFacesClosure(
    private val location: clockLocation,
    private val face: String,
    private val model: ClockViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bean = verifyFacesBean(location, face)
        // await suspends until the reply is parsed as verifyFacesSuccess; if it throws, invoke
        // exits without emitting anything.
        val success = scope.Post<verifyFacesSuccess>(
            "/oa/attendance",
            block = ClockViewModelVerifyFacesDataClosure1x1(bean)
        ).await()
        model.verifyFaces.emit(
            BaseViewModel.StateController.Success(success)
        )
    }
}
