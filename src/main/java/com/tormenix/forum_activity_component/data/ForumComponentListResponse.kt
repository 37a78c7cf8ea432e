/*
 * Holds one page of activity components, with nullable paging fields step and total.
 */
package com.tormenix.forum_activity_component.data

data class ForumComponentListResponse(
    val components: List<ActivityComponentData?>?,
    val page: String?,
    val step: Int?,
    val total: Int?
)
