/*
 * True only when the context is a ForumDetailActivity with isForumVerify set; a null context or
 * any other context gives false.
 */
package com.tormenix.xsb_richEditText.widget

import android.content.Context
import com.tormenix.xsb_richEditText.activities.ForumDetailActivity

internal class ForumDetailContentViewIsForumVerifyClosure2(private val context: Context?) : () -> Boolean {
    override fun invoke(): Boolean = context is ForumDetailActivity && (context.isForumVerify)
}
