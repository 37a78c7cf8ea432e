/*
 * Holds one activity component's upload fields as a Java-serializable data class, with equality
 * and copy generated from every constructor property.
 */
package com.tormenix.forum_activity_component.data

import java.io.Serializable

/**
 * Only activityId, startTime, endTime and title are vars and can change after construction;
 * cssRoot defaults to "template-default" and showCount to 0.
 */
data class UploadActivityComponentData(
    val id: String?,
    val appName: String?,
    val appId: String?,
    val type: Int?,
    val appCode: String?,
    var activityId: String? = null,
    var startTime: Long? = null,
    var endTime: Long? = null,
    val cssRoot: String = "template-default",
    val showCount: Int = 0,
    var title: String? = null
    ) : Serializable
