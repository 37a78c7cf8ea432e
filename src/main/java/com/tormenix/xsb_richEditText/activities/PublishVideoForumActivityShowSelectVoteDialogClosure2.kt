/*
 * Shows a non-null message as a toast; null messages and the code are ignored.
 */
package com.tormenix.xsb_richEditText.activities

import com.pribevan.utils.toast

internal object PublishVideoForumActivityShowSelectVoteDialogClosure2 : (String?, Int) -> Unit {
    override fun invoke(msg: String?, code: Int) {
        msg?.let(::toast)
    }
}
