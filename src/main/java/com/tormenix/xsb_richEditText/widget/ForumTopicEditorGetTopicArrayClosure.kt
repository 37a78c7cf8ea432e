/*
 * Predicate that is true only for a lone hash sign string.
 */
package com.tormenix.xsb_richEditText.widget

internal object ForumTopicEditorGetTopicArrayClosure : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        return it == "#"
    }

}
