/*
 * Data holder for one fan entry; isFollow defaults to false when omitted.
 */
package com.pribevan.mvp.bean

data class FansResponse(var id: Int?,var face: String?,var nick:String?,var ident:Int?,var autograph:String?,var isFollow:Boolean = false)
