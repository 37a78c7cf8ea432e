/*
 * Immutable list-item holder; coverType, commentNum and postType default to 0 when omitted.
 */
package com.pribevan.mvp.bean

data class FormDataList(val linkUrl:String,val title: String,val auditPassTime: String,val coverType:Int = 0,val commentNum: Int = 0,val postType: Int = 0,val bannerUrl:String?,
val readTime:String?)
