/*
 * Records one clock entry with its user, time, status, location and time slot.
 */
package com.melnefen.torvitix.attendance.bean

/**
 * Generated equals, hashCode and copy use only group and ignore the body's fields.
 */
data class clockHistory(val group:Boolean){
    val date:String=""
    var user_id:Int = 0
    var intime:Long= 0
    var status:Int= 0
    var id:Int?= null
    var location: clockLocation ?= null
    var clock: clockTimeItem ?= null
        private set

}
