/*
 * Only setRoleId and logOut write roleId, because the property's own setter is private.
 */
package com.pribevan.xsb_main

/**
 * 网易易盾的用户标识：登录后设置当前用户（角色）id，退出登录时清除；风控请求带上这个 id
 */
object NetEaseUtil {

    /** 当前登录用户 id，未登录时为 null */
    @JvmStatic
    var roleId: String? = null
        /**
         * Renamed so that this setter does not clash on the JVM with the explicit setRoleId.
         */
        @JvmName("assignRoleId") private set

    @JvmStatic
    fun setRoleId(id: String?) {
        roleId = id
    }

    @JvmStatic
    fun logOut() {
        roleId = null
    }
}
