/*
 * Pairs a nullable session_id with a nullable viewtype value.
 */
package com.tormenix.forum_activity_component.data

data class ForumComponentLoginResponse(
    val session_id: String?,
    val viewtype: Int?
)
