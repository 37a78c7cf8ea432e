/*
 * Pairs a required key with a share object that may be null.
 */
package com.pribevan.mvp.bean

data class OthersBean(
    val key: String,
    val share: ShareInOtherBean?
)
