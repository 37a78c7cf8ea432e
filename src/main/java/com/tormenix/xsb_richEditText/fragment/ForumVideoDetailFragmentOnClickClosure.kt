package com.tormenix.xsb_richEditText.fragment

import com.tormenix.xsb_richEditText.models.ReplyData

object ForumVideoDetailFragmentOnClickClosure : (ReplyData?) -> Unit {
    /**
     * Used where a reply callback is required but the result needs no handling.
     */
    override fun invoke(data: ReplyData?) {
        // The new reply is not used here
    }

}
