package com.tormenix.forum_activity_component.data

import java.io.Serializable

/**
 * 描述：接口数据基类
 */
data class BaseData<T>(
  val status: Boolean,
  val code: Int?,
  val message: String?,
  val url: String?,
  val info: String?,
  var data: T? = null
) :Serializable
