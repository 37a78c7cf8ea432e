/*
 * Wraps the nullable vote_id of a published vote.
 */
package com.tormenix.forum_activity_component.data

data class ForumVotePublishResponse(val vote_id: String?)
