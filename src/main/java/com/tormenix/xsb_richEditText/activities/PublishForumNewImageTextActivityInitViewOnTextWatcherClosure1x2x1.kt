/*
 * Waits 50 ms and then scrolls the scroll view to the content's full height, so the height is read
 * after the pause rather than at launch.
 */
package com.tormenix.xsb_richEditText.activities

import com.tormenix.xsb_richEditTex.databinding.ActivityPublishNewImageTextBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Scrolls the content to the bottom after the text has changed
class PublishForumNewImageTextActivityInitViewOnTextWatcherClosure1x2x1(
    private val mViewBinding: ActivityPublishNewImageTextBinding
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(50L)
        mViewBinding.scrollView.scrollTo(0, mViewBinding.llscrollContent.height)
    }
}
