/*
 * Suspending step that waits briefly, then scrolls the bound scroll view down; nothing happens if
 * the binding or its scroll view is null.
 */
package com.tormenix.xsb_richEditText.activities

import com.tormenix.xsb_richEditTex.databinding.ActivityPublishVideoBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class PublishVideoForumActivityInitViewOnTextWatcherClosure4x1(
    private val binding: ActivityPublishVideoBinding?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        //稍作延迟后滚动到底部
        delay(50)
        binding?.scrollView?.apply {
            // Target y is the view's own height, not its content height.
            scrollTo(0, getHeight())
        }
    }
}
