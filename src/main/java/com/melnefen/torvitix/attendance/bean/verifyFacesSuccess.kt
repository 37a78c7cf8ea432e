/*
 * Face verification result that holds only an integer status code.
 */
package com.melnefen.torvitix.attendance.bean

data class verifyFacesSuccess(val status: Int)
