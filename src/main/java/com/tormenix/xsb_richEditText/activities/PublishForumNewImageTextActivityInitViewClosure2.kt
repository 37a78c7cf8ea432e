/*
 * Handles keyboard show and hide events with the keyboard height. The height goes to the activity,
 * the topic editor and the toolbar. rtvNext appears only while the keyboard is up, and the toolbar
 * shows only when the keyboard is up and mEditText has focus. A null binding makes every event a
 * no-op.
 */
package com.tormenix.xsb_richEditText.activities

import android.view.View

import com.tormenix.xsb_richEditTex.databinding.ActivityPublishNewImageTextBinding
import com.tormenix.xsb_richEditText.utils.HeightProvider

class PublishForumNewImageTextActivityInitViewClosure2(
    private val binding: ActivityPublishNewImageTextBinding?,
    private val activity: PublishForumNewImageTextActivity
) : (Boolean, Int) -> Unit {
    override fun invoke(isShow: Boolean, height: Int) {
        binding?.let {
            // This is set even on hide, where the else branch replaces it with 0. The topic editor
            // keeps the reported value.
            activity.keyboardHeight = height
            binding.topicEditor.keyboardHeight = height
            // With a navigation bar, its height is subtracted from the toolbar's
            // keyboard height, e.g. 900 minus 120 gives 780; otherwise the full height is used.
            binding.mToolbar.setKeyboardHeight(height - if (HeightProvider.hasNavigationBar(activity)) HeightProvider.getNavigationBarHeight(activity) else 0)
            binding.rtvNext.visibility = if (isShow) View.VISIBLE else View.GONE
            if (isShow) {
                if (binding.mEditText.isFocused) {
                    activity.setToolBarShow(true)
                } else {
                    activity.setToolBarShow(false)
                }

            } else {
                // 当前没有键盘展示，则隐藏工具栏
                activity.keyboardHeight = 0
                binding.topicEditor.hideHintPopupWindow()
                activity.setToolBarShow(false)
            }
        }
    }
}
