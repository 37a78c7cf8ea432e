/*
 * Stores a latitude and longitude pair; both values stay mutable.
 */
package com.melnefen.torvitix.attendance.bean

data class clockLocation(var lat:Double,var lng:Double)
