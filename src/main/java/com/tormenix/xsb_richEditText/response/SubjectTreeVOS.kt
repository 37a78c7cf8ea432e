/*
 * Holds a nullable id and name, used as the entries of
 * GetUserPermissionCirclesResponse.subjectTreeVOS.
 */
package com.tormenix.xsb_richEditText.response

data class SubjectTreeVOS(
    val id: Long?,
    val name: String?
)
