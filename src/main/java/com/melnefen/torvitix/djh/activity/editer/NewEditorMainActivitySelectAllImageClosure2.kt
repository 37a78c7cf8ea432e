/*
 * Factory that returns a new, empty HashMap of String to String on each call.
 */
package com.melnefen.torvitix.djh.activity.editer

import java.util.HashMap

internal object NewEditorMainActivitySelectAllImageClosure2 : () -> HashMap<String, String> {
    override fun invoke(): HashMap<String, String> = HashMap()
}
