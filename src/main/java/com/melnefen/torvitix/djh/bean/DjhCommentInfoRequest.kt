/*
 * Request body carrying the integer ids to fetch comment info for.
 */
package com.melnefen.torvitix.djh.bean

data class DjhCommentInfoRequest(val ids: List<Int>)
