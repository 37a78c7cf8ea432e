/*
 * Nullable description and logo pair, compared by value as a data class.
 */
package com.pribevan.mvp.bean

data class ShareInOtherBean(
    val description: String?,
    val logo: String?
)
