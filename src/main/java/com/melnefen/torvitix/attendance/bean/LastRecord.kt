/*
 * Holds the time and status of a most recent clock record.
 */
package com.melnefen.torvitix.attendance.bean

data class LastRecord(val intime: Long, val status: Int)
