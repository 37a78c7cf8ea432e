/*
 * Database row stored in the editor_cache table, pairing a path with its cache path, time and
 * type.
 */
package com.melnefen.torvitix.djh.activity.editer

import com.litesuits.orm.db.annotation.PrimaryKey
import com.litesuits.orm.db.annotation.Table
import com.litesuits.orm.db.enums.AssignType

@Table("editor_cache")
data class SaveCache(
    var time: Long = 0,
    var type:Int=1,
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    var pid:Int=0,
    var path:String="",
    var cachePath:String=""

)
