/*
 * Pairs a nullable title with a nullable param; data class equality compares both.
 */
package com.melnefen.torvitix.djh.bean

data class channelTitle(

    val title: String?,

    val param: String?
)
