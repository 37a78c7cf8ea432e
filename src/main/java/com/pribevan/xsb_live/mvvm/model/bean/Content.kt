/*
 * Holds a list of Int ids that defaults to empty and is never null.
 */
package com.pribevan.xsb_live.mvvm.model.bean

data class Content(
    // 投票id
    var pointList: List<Int> = emptyList(),
)
