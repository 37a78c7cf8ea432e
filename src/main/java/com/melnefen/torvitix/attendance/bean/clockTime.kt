/*
 * Pairs a start and end string; only end can be reassigned.
 */
package com.melnefen.torvitix.attendance.bean

data class clockTime(val start:String,var end:String)
