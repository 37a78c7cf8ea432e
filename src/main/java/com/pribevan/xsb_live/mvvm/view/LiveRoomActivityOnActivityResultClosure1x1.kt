/*
 * Coroutine body that waits 100 ms, then seeks to seekto, or to 0 when seekto equals the duration
 * so an ended position restarts.
 */
package com.pribevan.xsb_live.mvvm.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LiveRoomActivityOnActivityResultClosure1x1(
    private val seekto: Long,
    private val activity: LiveRoomActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)
        // With no player, both seeks do nothing.
        if (seekto == activity.binding.videoPlayer.player?.duration) {
            activity.binding.videoPlayer.player?.seekTo(0L)
        } else {
            activity.binding.videoPlayer.player?.seekTo(seekto)
        }
    }
}
