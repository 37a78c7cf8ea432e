/*
 * Data holder for a followed account; unlike fan entries, isFollow defaults to true.
 */
package com.pribevan.mvp.bean

data class FollowDetail(var id: Int?,var face: String?,var nick:String?,var ident:Int?,var autograph:String?,var lastArticleDatetime: Long?,
                        var fans_id:Int?,var isFollow:Boolean = true)
