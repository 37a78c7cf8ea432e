/*
 * Shows or hides the bottom menu from a string flag, run as a coroutine body whose scope argument
 * is not used.
 */
package com.melnefen.torvitix.djh.activity.editer

import android.view.View
import com.melnefen.torvitix.djh.databinding.NewEditorMainLayoutBinding
import kotlinx.coroutines.CoroutineScope

/**
 * 编辑器获得焦点("true")时隐藏底部菜单,失去焦点("false")时显示。
 */
internal class NewEditorMainActivityFocusClosure(
    private val flag: String,
    private val activity: NewEditorMainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Exact, case-sensitive match: any other flag, such as "TRUE" or "1", leaves the
        // visibility as it was.
        if (flag == "true") {
            (activity.binding as NewEditorMainLayoutBinding).luBottomMenuRoot.visibility = View.GONE
        } else if (flag == "false") {
            (activity.binding as NewEditorMainLayoutBinding).luBottomMenuRoot.visibility = View.VISIBLE
        }
    }
}
