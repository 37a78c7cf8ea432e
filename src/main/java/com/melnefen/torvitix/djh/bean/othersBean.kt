/*
 * Pairs a non-null key with an optional shareInBean; shareBean keeps these in its others list.
 */
package com.melnefen.torvitix.djh.bean

data class othersBean(
    var key: String,
    var share: shareInBean?
)
