/*
 * Holds one upload's progress, count, type and two paths; cachePath must be given.
 */
package com.melnefen.torvitix.djh.activity.editer

data class UploadData (
    var progress:Float=1f,
    var all:Int=1,
    var upType:Int=0,
    var path:String?=null,
    var cachePath:String?,
)
