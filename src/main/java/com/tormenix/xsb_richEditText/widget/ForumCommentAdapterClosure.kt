/*
 * Implements a Boolean callback whose invoke does nothing.
 */
package com.tormenix.xsb_richEditText.widget

internal object ForumCommentAdapterClosure : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {

    }
}
