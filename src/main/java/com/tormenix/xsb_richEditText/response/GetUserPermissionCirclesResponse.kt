/*
 * Holds a nullable id, a name and a list of SubjectTreeVOS entries, and any of them may be null.
 */
package com.tormenix.xsb_richEditText.response

data class GetUserPermissionCirclesResponse(
    val id: Long?,
    val name: String?,
    val subjectTreeVOS: List<SubjectTreeVOS>?
)
