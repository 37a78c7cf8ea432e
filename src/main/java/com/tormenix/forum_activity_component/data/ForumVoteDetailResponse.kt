/*
 * Pairs a vote's detail data with its question list; both default to null.
 */
package com.tormenix.forum_activity_component.data

data class ForumVoteDetailResponse(
    val vote: ForumActivityComponentDetailData? = null,
    val items: MutableList<ForumVoteQuestionData>? = null
)
