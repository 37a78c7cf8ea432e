/*
 * Groups a user's name, department and face string into one value.
 */
package com.melnefen.torvitix.attendance.bean

data class OAUserInfo(val name: String,val department: OADepartment,val face:String)
