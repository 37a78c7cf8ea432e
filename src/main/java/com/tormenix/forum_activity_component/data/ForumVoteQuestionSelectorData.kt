/*
 * Describes one selectable option within a vote question.
 */
package com.tormenix.forum_activity_component.data

import java.io.Serializable

/**
 * Only name can be reassigned; the other strings default to empty, status to 1 and num to 0.
 */
data class ForumVoteQuestionSelectorData(
    var name: String?,
    val id: String? = "",
    val vote_id: String? = "",
    val item_id: String? = "",
    val img: String? = "",
    val status: Int? = 1,
    val num: Int? = 0
) : Serializable
