/*
 * Coroutine body that waits 2000 ms, then finishes the activity; cancelling the scope first keeps
 * it open.
 */
package com.pribevan.xsb_live.mvvm.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LiveRoomActivityOnDetailFailClosure1x1(
    private val activity: LiveRoomActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000)
        activity.finish()
    }
}
