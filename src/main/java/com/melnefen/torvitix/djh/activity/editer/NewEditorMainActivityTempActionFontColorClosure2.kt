/*
 * Factory returning a fresh, empty HashMap from ActionType to Int on every call.
 */
package com.melnefen.torvitix.djh.activity.editer

import java.util.HashMap

internal object NewEditorMainActivityTempActionFontColorClosure2 : () -> HashMap<ActionType, Int> {
    override fun invoke(): HashMap<ActionType, Int> = HashMap()
}
