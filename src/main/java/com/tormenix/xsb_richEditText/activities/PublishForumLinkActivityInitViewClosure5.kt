/*
 * Text watcher that refreshes the title counter and the activity's top button on each edit.
 */
package com.tormenix.xsb_richEditText.activities

import android.text.Editable

import com.tormenix.xsb_richEditTex.databinding.ActivityPublishLinkBinding
import com.tormenix.xsb_richEditText.imp.SimpleTextWatcher

class PublishForumLinkActivityInitViewClosure5(
    private val binding: ActivityPublishLinkBinding, private val activity: PublishForumLinkActivity
) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable) {}


    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Shows current length over the activity's limit; with 12 characters and a titleCount of
        // 30 it reads "12/30", and null text counts as 0.
        binding.linkTitleCount.text = String.format("%d/%d", s?.length ?: 0, activity.titleCount)
        activity.topButtonControl()
    }

}
