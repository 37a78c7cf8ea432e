/*
 * Describes one vote question with its list of selectable options.
 */
package com.tormenix.forum_activity_component.data

import java.io.Serializable

/**
 * Only title and options can be reassigned; ids default to empty strings, status to 1 and num to
 * 0.
 */
data class ForumVoteQuestionData(
    var title: String?,
    var options: MutableList<ForumVoteQuestionSelectorData>?,
    val id: String? = "",
    val vote_id: String? = "",
    val status: Int? = 1,
    val num: Int? = 0
) : Serializable
