/*
 * Follows keyboard visibility: the next button tracks it, and the topic hint popup closes once the
 * keyboard hides.
 */
package com.tormenix.xsb_richEditText.activities

import androidx.core.view.isVisible
import com.tormenix.xsb_richEditTex.databinding.ActivityPublishVideoBinding

internal class PublishVideoForumActivityInitViewClosure3(private val binding: ActivityPublishVideoBinding?) :
    (Boolean, Int) -> Unit {
    override fun invoke(isVisible: Boolean, keyboardHeight: Int) {
        binding?.rtvNext?.isVisible = isVisible
        if (isVisible.not()) binding?.topicEditor?.hideHintPopupWindow()
        // Zero or negative heights leave the editor's previously stored height unchanged.
        if (keyboardHeight > 0) {
            binding?.topicEditor?.keyboardHeight = keyboardHeight
        }
    }
}
