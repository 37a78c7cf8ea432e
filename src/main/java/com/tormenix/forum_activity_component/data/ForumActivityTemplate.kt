/*
 * Read-only, serializable description of one activity template, with every field nullable and none
 * defaulted.
 */
package com.tormenix.forum_activity_component.data

import java.io.Serializable

data class ForumActivityTemplate(
    val css_root: String?,
    val describe: String?,
    val disabled: Boolean?,
    val id: String?,
    val name: String?,
    val selected: Boolean?
) : Serializable
