/*
 * Request body that carries a nullable face string for updating a face.
 */
package com.melnefen.torvitix.attendance.bean

data class updataFace(var face: String?)
