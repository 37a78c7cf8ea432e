/*
 * Wraps a mutable list of FollowDetail entries under a single data field.
 */
package com.pribevan.mvp.bean

data class FollowsResponse(var data: MutableList<FollowDetail>)
