package com.tormenix.xsb_richEditText.activities

import com.tormenix.xsb_richEditTex.databinding.ActivityPublishNewImageTextBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Scrolls the content to the bottom once the hint popup has been laid out
class PublishForumNewImageTextActivityInitViewOnShowInputHintPopClosure1x2x1(
    private val mViewBinding: ActivityPublishNewImageTextBinding
) : suspend (CoroutineScope) -> Unit {
    /**
     * The 50 ms delay lets the popup change the content height before the scroll reads it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(50L)
        // Scrolling to the content height overshoots, and ScrollView clamps it to the bottom.
        mViewBinding.scrollView.scrollTo(0, mViewBinding.llscrollContent.height)
    }
}
