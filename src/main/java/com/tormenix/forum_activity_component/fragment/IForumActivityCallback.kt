/*
 * Lets a form fragment tell its host whether saving is currently allowed.
 */
package com.tormenix.forum_activity_component.fragment

fun interface IForumActivityCallback {
  fun  isSaveButtonEnable(isEnable:Boolean)
}
