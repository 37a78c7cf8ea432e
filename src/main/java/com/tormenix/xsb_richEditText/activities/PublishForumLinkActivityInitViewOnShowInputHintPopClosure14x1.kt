/*
 * Coroutine body that pauses briefly, then scrolls the activity's scroll view downward.
 */
package com.tormenix.xsb_richEditText.activities

import com.tormenix.xsb_richEditTex.databinding.ActivityPublishLinkBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PublishForumLinkActivityInitViewOnShowInputHintPopClosure14x1(
    private val activity: PublishForumLinkActivity
) : suspend (CoroutineScope) -> Unit {
    // Waits briefly for the layout, then scrolls to the bottom.
    override suspend fun invoke(scope: CoroutineScope) {
        delay(50)
        // The cast throws ClassCastException if mBinding holds a different binding type.
        val binding = activity.mBinding as ActivityPublishLinkBinding
        // The offset is the scroll view's own measured height, its visible height rather than its
        // content's; ScrollView clamps it to the scrollable range.
        binding.scrollView.scrollTo(0, binding.scrollView.measuredHeight)
    }
}
