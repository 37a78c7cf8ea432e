/*
 * Contract for form fragments: a save-state callback, a save action and shared limits.
 */
package com.tormenix.forum_activity_component.fragment

interface IForumActivityFragment {
    var iForumActivityCallback: IForumActivityCallback
    fun onSaveEdit()

    companion object {
        const val MAX_TITLE_LENGTH = 30

        const val OFFSET_MONTH = 36
    }
}
