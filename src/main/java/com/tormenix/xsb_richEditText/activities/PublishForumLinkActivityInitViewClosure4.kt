/*
 * Text watcher that enables the get-title control only while the field holds non-blank text.
 */
package com.tormenix.xsb_richEditText.activities

import android.text.Editable
import android.text.TextUtils

import com.tormenix.xsb_richEditTex.databinding.ActivityPublishLinkBinding
import com.tormenix.xsb_richEditText.imp.SimpleTextWatcher

class PublishForumLinkActivityInitViewClosure4(private val binding: ActivityPublishLinkBinding) : SimpleTextWatcher() {
    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }


    override fun afterTextChanged(s: Editable) {
        // Trimming makes input of only spaces, such as three blanks, count as empty, so the
        // control stays disabled.
        binding.tvGetTitle.isEnabled = !TextUtils.isEmpty(s.toString().trim())
    }
}
