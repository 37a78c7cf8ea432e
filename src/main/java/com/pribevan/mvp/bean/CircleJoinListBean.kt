/*
 * Pairs a circle id with whether it is joined; neither is nullable.
 */
package com.pribevan.mvp.bean

data class CircleJoinListBean(
    var circle_id:Int,
    var isJoin:Boolean
)
