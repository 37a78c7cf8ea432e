/*
 * Serializable value holding one uniapp's identifiers, name, integer version and package URL.
 */
package com.pribevan.xsb_main.uniapp

import java.io.Serializable

data class UniappDetail(
  val id:Long,
  val uniapp_id:String,
  val uniapp_name:String,
  val uniapp_version:Int,
  val wgt_url:String
): Serializable
