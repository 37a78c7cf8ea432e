package com.tormenix.forum_activity_component.data

import java.io.Serializable

/**
 * 描述：活动组件实体
 */
data class ActivityComponentData(
  val id: String?,
  val app_code: String? = null,
  val app_id: String?,
  val name: String?,
  val status: Int? = null,
  val type: Int?
):Serializable
