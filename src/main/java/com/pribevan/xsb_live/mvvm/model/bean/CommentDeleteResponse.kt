/*
 * Wraps a non-null, mutable list of Long ids in one response object.
 */
package com.pribevan.xsb_live.mvvm.model.bean

data class CommentDeleteResponse (
    var idList: MutableList<Long>,
)
