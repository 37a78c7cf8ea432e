/*
 * Bundles a location, range, clock slots and last record into one rule set.
 */
package com.melnefen.torvitix.attendance.bean

data class clockRules(val location:clockLocation,val range:Int,val clocks:ArrayList<clockTimeItem>,val lastRecord:LastRecord)
