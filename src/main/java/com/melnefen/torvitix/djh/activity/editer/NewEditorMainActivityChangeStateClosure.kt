/*
 * Suspending block that passes a boolean state to the editor activity, picking the target by
 * substrings found in type.
 */
package com.melnefen.torvitix.djh.activity.editer

import com.melnefen.torvitix.djh.activity.editer.fragment.EditorMenuStyleFragment

import kotlinx.coroutines.CoroutineScope

internal class NewEditorMainActivityChangeStateClosure(
    private val type: String,
    private val activity: NewEditorMainActivity,
    private val state: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This check comes before the when, so a type containing both "all" and "font" only
        // reaches actionBtEnable.
        if (type.contains("all")) {
            activity.actionBtEnable(state)
            return
        }
        when {
            // Any other type goes to the fragment at index 1; nothing happens if that fragment is
            // not an EditorMenuStyleFragment.
            type.contains("font") -> {
                activity.setAaNotSelect(state)
            }

            else -> {
                (activity.fragments[1] as? EditorMenuStyleFragment)?.applyStyleState(type, state)
            }
        }
    }
}
