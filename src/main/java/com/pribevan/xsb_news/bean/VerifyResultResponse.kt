/*
 * Holds the outcome of a verification check, with every field nullable.
 */
package com.pribevan.xsb_news.bean

data class VerifyResultResponse(
    val pass: Boolean?,
    val code: String?,
    val subCode: String?,
    val message: String?,
    val realname: String?,
    val idcard: String?
)
