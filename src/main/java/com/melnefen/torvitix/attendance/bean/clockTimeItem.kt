/*
 * One clock slot: label, time, effective and range windows, plus a history entry.
 */
package com.melnefen.torvitix.attendance.bean

data class clockTimeItem(val id:Int,val label:String,val time:String,val effective: clockTime,val range: clockTime,var temp:clockHistory)
