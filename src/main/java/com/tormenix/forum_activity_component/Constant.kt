/*
 * Holds a mutable process-wide debug flag, session and app identifiers, and component type codes.
 */
package com.tormenix.forum_activity_component

object Constant {
    var isDebug: Boolean = false

    enum class ForumComponentType(val number: Int) {
        VOTE(101), PK(103)
    }
    var session_id: String = ""

    var app_id: String = ""

}
