/*
 * Factory returning a fresh, empty ArrayList of ActionType each time it is invoked.
 */
package com.melnefen.torvitix.djh.activity.editer

import java.util.ArrayList

internal object NewEditorMainActivityTempActionClosure2 : () -> ArrayList<ActionType> {
    override fun invoke(): ArrayList<ActionType> = ArrayList()
}
