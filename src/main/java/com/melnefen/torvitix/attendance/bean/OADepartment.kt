/*
 * Names a department; equality and copies compare only that name.
 */
package com.melnefen.torvitix.attendance.bean

data class OADepartment(val name:String)
