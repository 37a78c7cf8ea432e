/*
 * Face verification request that pairs a clock location with a nullable face string.
 */
package com.melnefen.torvitix.attendance.bean

data class verifyFacesBean(var location: clockLocation,var face: String?)
