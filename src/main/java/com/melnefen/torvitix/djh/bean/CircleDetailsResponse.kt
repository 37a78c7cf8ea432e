/*
 * Holds circle details from a response. Every field is nullable, so any key missing from the
 * response leaves that field null.
 */
package com.melnefen.torvitix.djh.bean

data class CircleDetailsResponse(
    var id: Int?,
    var face: String?,
    var title: String?,
    var banner: String?,
    var remark: String?,
    var user_id: Int?,
    var uptime: Int?,
    var recommend: Int?,
    var sort: Int?,
    var partake: Int?,
    var view: Int?,
    var examine: Int?,
    var intime: Int?,
    var played: Int?,
    var share: shareBean?
)
