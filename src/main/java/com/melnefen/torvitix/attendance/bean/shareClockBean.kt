/*
 * Pairs a location with an ok flag; both can be reassigned.
 */
package com.melnefen.torvitix.attendance.bean

data class shareClockBean(var loc: clockLocation,var ok:Boolean)
