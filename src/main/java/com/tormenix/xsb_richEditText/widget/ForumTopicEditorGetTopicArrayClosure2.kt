/*
 * Predicate that is true only for the empty string, nothing else.
 */
package com.tormenix.xsb_richEditText.widget

internal object ForumTopicEditorGetTopicArrayClosure2 : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        return it == ""
    }

}
