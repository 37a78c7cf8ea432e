/*
 * A suspend block that waits one second, captures the player's frame at the player's own width and
 * height, and hands it to the main thread.
 */
package com.melnefen.torvitix.djh.activity.sendvideo.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class VideoThumbFragmentSetListenerOnScrollStateChangedClosure1x1(private val fragment: VideoThumbFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Give the player a moment before grabbing the current frame
        delay(1000)
        val bitmap = fragment._binding.player.getBitmap(fragment._binding.player.width, fragment._binding.player.height)
        // Views are changed only on Dispatchers.Main, so selectBitMap and img1 are updated in a
        // child coroutine launched there.
        scope.launch(Dispatchers.Main) {
            fragment.selectBitMap = bitmap
            fragment._binding.img1.setImageBitmap(bitmap)
        }
    }
}
